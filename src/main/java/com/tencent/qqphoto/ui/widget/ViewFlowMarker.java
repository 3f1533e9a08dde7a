/*
 * Empty interface that declares no methods.
 */
package com.tencent.qqphoto.ui.widget;

public interface ViewFlowMarker {
}
