package com.prironor.main.modulematerialmanage.entity;

import com.prironor.main.core.view.TextTabEntity;

/**
 * A text-only tab of the CommonTabLayout (no icons).
 */
public class TabEntity extends TextTabEntity {

    public TabEntity(String title) {
        super(title);
    }
}
