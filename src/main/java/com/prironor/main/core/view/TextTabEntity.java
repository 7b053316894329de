package com.prironor.main.core.view;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of the CommonTabLayout (no icons). Each module's TabEntity is this tab under
 * the name its screens import.
 */
public class TextTabEntity implements CustomTabEntity {

    private final String title;

    public TextTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
