// Stand-in for FlowLayoutManager (not served): which side a line of items keeps to.
package com.xiaofeng.flowlayoutmanager;

public enum Alignment {
    LEFT, RIGHT
}
