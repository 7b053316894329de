package com.prironor.tms.main.modulejumeng.manage.bean;

import com.prironor.main.core.view.TextTabEntity;

/**
 * A text-only tab of the status tab bars (no icons).
 */
public class TabEntity extends TextTabEntity {

    public TabEntity(String title) {
        super(title);
    }
}
