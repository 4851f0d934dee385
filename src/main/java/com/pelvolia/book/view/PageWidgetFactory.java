/*
 * Chooses the concrete page-turning widget. The real type gives a RealPageWidget, and every other
 * type, including vertical and null, gives an XPageWidget, which is also what the overload without
 * a type returns.
 */
package com.pelvolia.book.view;

import com.pelvolia.cn.activitys.reading.BaseReadBook;

public class PageWidgetFactory {
	public static enum PageWidgetType{
		real,horizontal,vertical;
	}
	public static PageWidget createPageWidget(BaseReadBook ctx, int w, int h){
		return createPageWidget(ctx, w, h, PageWidgetType.horizontal);
	}
	
	public static PageWidget createPageWidget(BaseReadBook ctx, int w, int h, PageWidgetType type){
		if(PageWidgetType.real.equals(type))
			return new RealPageWidget(ctx, w, h);
		else if(PageWidgetType.horizontal.equals(type))
			return new XPageWidget(ctx, w, h);
		else
			return new XPageWidget(ctx, w, h);
	}
}
