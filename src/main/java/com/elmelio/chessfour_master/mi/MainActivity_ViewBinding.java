/*
 * Binds four TextViews of a MainActivity to views found by id under a root view and sends each
 * one's clicks to the activity's single onClick. The constructor finds each view, casts it into
 * the target's field, keeps its own reference and attaches a listener. unbind reverses this: it
 * nulls the target's fields, removes the listeners and drops every reference. A second unbind
 * throws.
 */
package com.elmelio.chessfour_master.mi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View mPrimaryView;

  private View mIntermediateView;

  private View mSeniorView;

  private View mMasterView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so the layout must already be set on the activity before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.mPrimary, "field 'mPrimary' and method 'onClick'");
    target.mPrimary = Utils.castView(view, R.id.mPrimary, "field 'mPrimary'", TextView.class);
    // The binding keeps its own copy so that unbind can still remove the listener after the
    // target's field has been nulled.
    mPrimaryView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIntermediate, "field 'mIntermediate' and method 'onClick'");
    target.mIntermediate = Utils.castView(view, R.id.mIntermediate, "field 'mIntermediate'", TextView.class);
    mIntermediateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSenior, "field 'mSenior' and method 'onClick'");
    target.mSenior = Utils.castView(view, R.id.mSenior, "field 'mSenior'", TextView.class);
    mSeniorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMaster, "field 'mMaster' and method 'onClick'");
    target.mMaster = Utils.castView(view, R.id.mMaster, "field 'mMaster'", TextView.class);
    mMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The null target marks a binding that is already cleared, so a repeated unbind fails here
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrimary = null;
    target.mIntermediate = null;
    target.mSenior = null;
    target.mMaster = null;

    // Each listener holds the activity, so clearing it releases that reference from the view.
    mPrimaryView.setOnClickListener(null);
    mPrimaryView = null;
    mIntermediateView.setOnClickListener(null);
    mIntermediateView = null;
    mSeniorView.setOnClickListener(null);
    mSeniorView = null;
    mMasterView.setOnClickListener(null);
    mMasterView = null;
  }
}
