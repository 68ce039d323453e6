// Written by hand in the shape ViewBinding generates for res/layout/activity_more_fuction.xml.
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import com.norbelia.total.R;

/**
 * Gives typed access to the root LinearLayout of activity_more_fuction and to its toolbar and four
 * sections, each looked up by id.
 */
public final class ActivityMoreFuctionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final FrameLayout flAbout;

  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final LinearLayout llOtherApps;

  @NonNull
  public final LinearLayout llWeatherLocation;

  /**
   * Private constructor. Instances come only from bind or inflate.
   */
  private ActivityMoreFuctionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar agToolbar,
      @NonNull FrameLayout flAbout, @NonNull LinearLayout llCurrency,
      @NonNull LinearLayout llOtherApps, @NonNull LinearLayout llWeatherLocation) {
    this.rootView = rootView;
    this.agToolbar = agToolbar;
    this.flAbout = flAbout;
    this.llCurrency = llCurrency;
    this.llOtherApps = llOtherApps;
    this.llWeatherLocation = llWeatherLocation;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreFuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller places the root, for example through
    // setContentView.
    return bind(inflater.inflate(R.layout.activity_more_fuction, null, false));
  }

  @NonNull
  public static ActivityMoreFuctionBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws. Each view is found by its id in the
    // layout, and bind does not check the lookups, so an id missing from the layout leaves that
    // field null.
    return new ActivityMoreFuctionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ag_toolbar), rootView.findViewById(R.id.fl_about),
        rootView.findViewById(R.id.ll_currency), rootView.findViewById(R.id.ll_other_apps),
        rootView.findViewById(R.id.ll_weather_location));
  }
}
