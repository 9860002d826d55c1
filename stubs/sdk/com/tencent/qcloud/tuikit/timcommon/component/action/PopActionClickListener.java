/*
 * Stand-in for TUIKit TIMCommon
 * (com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener): a pop-up menu
 * action was chosen.
 */
package com.tencent.qcloud.tuikit.timcommon.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
