// Stand-in for ExpandableTextView's com.ctetin.expandabletextviewlibrary.app.StatusType (whether a
// click expands or contracts the text).
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
