// Stand-in for ExpandableTextView's com.ctetin.expandabletextviewlibrary.app.LinkType (the kind of
// link clicked; SELF = a "[text](value)" self-defined link).
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    SELF
}
