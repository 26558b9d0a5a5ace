package com.syrivan.skitudelibrary.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the chart library the app carries under its own package (a renderer, not served
 * by the registry): a plain view in track_detail's place; it draws no chart.
 */
public class PieChart extends View {

  public PieChart(Context context) {
    super(context);
  }

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
