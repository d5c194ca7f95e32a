/*
 * Connects LoginActivity to its layout: it looks up the username, password and version views under
 * the given root, assigns them to the activity's fields, and sends clicks on the sign-in and
 * forgot-password views to onViewClicked.
 */
package com.galsavio.samplecollection;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // Required lookups throw an exception naming the field if the id is absent or the view has
    // another type, so a mismatched layout fails at bind time.
    target.EtUserName = Utils.findRequiredViewAsType(source, R.id.EtUserName, "field 'EtUserName'", EditText.class);
    target.EtPassword = Utils.findRequiredViewAsType(source, R.id.EtPassword, "field 'EtPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.TvSignin, "field 'TvSignin' and method 'onViewClicked'");
    Utils.castView(view, R.id.TvSignin, "field 'TvSignin'", TextView.class);
    // The debouncing listener drops a click that arrives before the previous one has settled,
    // which keeps a double tap from sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.TvVersion = Utils.findRequiredViewAsType(source, R.id.TvVersion, "field 'TvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.TvForgotPassword, "field 'TvForgotPassword' and method 'onViewClicked'");
    Utils.castView(view, R.id.TvForgotPassword, "field 'TvForgotPassword'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
