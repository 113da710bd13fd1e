package com.draderel.guider.widget.frame;

import android.view.View;

/**
 * Implementations fill the expanded group's child view from the given data.
 */
public interface GroupContextView {  
    /** 
     * datas是组列表适配器的 如果adapter中有多个数据源  可以 继续加onj对象
     * @param group 当前展开项
     * @param groupId 当前组的索引
     * @param childId 当前组展开的子孩子索引
     * @param datas 子孩子显示的数据源
     */  
    public void adView(View group ,int groupId, int childId, Object datas,int loadtype);  
}
