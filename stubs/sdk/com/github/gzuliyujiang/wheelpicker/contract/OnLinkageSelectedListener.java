// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {

    /** The selected item of each level; null for a level without items. */
    void onLinkageSelected(Object first, Object second, Object third);
}
