/*
 * Holds the two views of the guide screen, a ViewPager and a PageNumberPoint indicator, along with
 * static factories keyed to the activity_guide layout. The factories without a component argument
 * fall back to DataBindingUtil's default component. The layout has no bindable variables, so a
 * concrete subclass only needs to pass the two views in.
 */
package com.soldevex.yyzh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldevex.yyzh.view.PageNumberPoint;

public abstract class ActivityGuideBinding extends ViewDataBinding {

    /**
     * The order is myPoint, then vpGuide. The subclass passes index 2 and then index 1, so the
     * argument order and the index order differ.
     */
    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
          , PageNumberPoint myPoint
          , ViewPager vpGuide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myPoint = myPoint;
        this.vpGuide = vpGuide;
    }

  public final com.soldevex.yyzh.view.PageNumberPoint myPoint;
  public final androidx.viewpager.widget.ViewPager vpGuide;
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent and no attachment; inflates through the component overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast assumes activity_guide maps to this binding type.
    return (ActivityGuideBinding)ViewDataBinding.inflateInternal(inflater, com.soldevex.yyzh.R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied.
    return (ActivityGuideBinding)ViewDataBinding.inflateInternal(inflater, com.soldevex.yyzh.R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull android.view.View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // Expects the view to come from activity_guide.
    return (ActivityGuideBinding)bind(component, view, com.soldevex.yyzh.R.layout.activity_guide);
  }
}
