/*
 * Connects MainActivity to its layout when ButterKnife.bind runs. It fills the activity's TextView
 * and ImageView fields and sends taps on seven views to MainActivity.onViewClicked. Every id is
 * fetched as a required view, so binding fails at once if the layout lacks any of them, even for
 * views kept only in local variables. Listeners use DebouncingOnClickListener, so rapid repeat
 * taps on any bound view are dropped.
 */
package com.galsavio.samplecollection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The description string goes into the error that findRequiredView raises if the id is missing
    // from the layout.
    View viewImgNavi = Utils.findRequiredView(source, R.id.ImgNavi, "field 'ImgNavi' and method 'onViewClicked'");
    // The cast is checked against ImageView, so a different view type in the layout fails binding
    // with that field named.
    target.ImgNavi = Utils.castView(viewImgNavi, R.id.ImgNavi, "field 'ImgNavi'", ImageView.class);
    viewImgNavi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.TvUserName = Utils.findRequiredViewAsType(source, R.id.TvUserName, "field 'TvUserName'", TextView.class);
    target.TvPhcName = Utils.findRequiredViewAsType(source, R.id.TvPhcName, "field 'TvPhcName'", TextView.class);
    View viewImgLogout = Utils.findRequiredView(source, R.id.ImgLogout, "field 'ImgLogout' and method 'onViewClicked'");
    // Only the lookup and the cast check are needed here; the logout view is not stored on the
    // activity.
    ImageView imgLogout = Utils.castView(viewImgLogout, R.id.ImgLogout, "field 'ImgLogout'", ImageView.class);
    viewImgLogout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.TvUserNameNavi = Utils.findRequiredViewAsType(source, R.id.TvUserNameNavi, "field 'TvUserNameNavi'", TextView.class);
    TextView tvUserNaviMobile = Utils.findRequiredViewAsType(source, R.id.TvUserNaviMobile, "field 'TvUserNaviMobile'", TextView.class);
    LinearLayout llNavUser = Utils.findRequiredViewAsType(source, R.id.LLNavUser, "field 'LLNavUser'", LinearLayout.class);
    View viewRmpRegCompleted = Utils.findRequiredView(source, R.id.LL_Rmp_Reg_Completed, "field 'LLRmpRegCompleted' and method 'onViewClicked'");
    LinearLayout llRmpRegCompleted = Utils.castView(viewRmpRegCompleted, R.id.LL_Rmp_Reg_Completed, "field 'LLRmpRegCompleted'", LinearLayout.class);
    viewRmpRegCompleted.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Looked up only to check that it exists and is a DrawerLayout. MainActivity sets its own
    // drawerLayout field in onCreate.
    DrawerLayout drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    View viewTotalDrawer = Utils.findRequiredView(source, R.id.LLTotalDrawer, "field 'LLTotalDrawer' and method 'onViewClicked'");
    LinearLayout llTotalDrawer = Utils.castView(viewTotalDrawer, R.id.LLTotalDrawer, "field 'LLTotalDrawer'", LinearLayout.class);
    viewTotalDrawer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Also checked only: the drawer panel must exist as a LinearLayout, but nothing keeps a
    // reference to it.
    LinearLayout leftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'leftDrawer'", LinearLayout.class);
    View viewNaviRegSamples = Utils.findRequiredView(source, R.id.LLNaviRegSamplesCollection, "field 'LLNaviRegSamplesCollection' and method 'onViewClicked'");
    LinearLayout llNaviRegSamplesCollection = Utils.castView(viewNaviRegSamples, R.id.LLNaviRegSamplesCollection, "field 'LLNaviRegSamplesCollection'", LinearLayout.class);
    viewNaviRegSamples.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Taps here go to the RLMain_SampleCollection case, which either opens the form or starts the
    // dropdown fetch chain.
    View viewSampleCollection = Utils.findRequiredView(source, R.id.RLMain_SampleCollection, "field 'RLMain_SampleCollection' and method 'onViewClicked'");
    RelativeLayout rlMainSampleCollection = Utils.castView(viewSampleCollection, R.id.RLMain_SampleCollection, "field 'RLMain_SampleCollection'", RelativeLayout.class);
    viewSampleCollection.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View viewSentinelSurveillance = Utils.findRequiredView(source, R.id.RLMainSentinelSurveillannce, "field 'RLMainSentinelSurveillannce' and method 'onViewClicked'");
    RelativeLayout rlMainSentinelSurveillannce = Utils.castView(viewSentinelSurveillance, R.id.RLMainSentinelSurveillannce, "field 'RLMainSentinelSurveillannce'", RelativeLayout.class);
    viewSentinelSurveillance.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Does nothing, so the listeners and the fields on MainActivity stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
