/*
 * Stand-in for TUIKit TIMCommon (com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace):
 * a face of a custom face group. The stand-in has no custom face groups, so none is ever made.
 */
package com.tencent.qcloud.tuikit.timcommon.component.face;

public class CustomFace {
}
