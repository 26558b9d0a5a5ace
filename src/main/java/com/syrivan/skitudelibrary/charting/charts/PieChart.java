package com.syrivan.skitudelibrary.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pie chart view of track_detail; the binding only holds it, nothing draws a chart on it yet.
 */
public class PieChart extends View {

  public PieChart(Context context) {
    super(context);
  }

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
