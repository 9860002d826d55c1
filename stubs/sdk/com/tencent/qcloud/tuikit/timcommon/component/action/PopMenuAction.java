/*
 * Stand-in for TUIKit TIMCommon (com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction):
 * one entry of a pop-up menu.
 */
package com.tencent.qcloud.tuikit.timcommon.component.action;

public class PopMenuAction {
    private String actionName;
    /** The menu's sort weight (kept; the stand-in menus keep insertion order). */
    private int weight;
    private PopActionClickListener actionClickListener;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public PopActionClickListener getActionClickListener() {
        return actionClickListener;
    }

    public void setActionClickListener(PopActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
}
