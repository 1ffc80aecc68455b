package com.velmetia.kyshortcut.Bean;

/**
 * EventBus event that makes the home list reload.
 */
public class ChangeBean {
    private boolean change;

    public ChangeBean(boolean change) {
        this.change = change;
    }
}
