/*
 * Holds typed references to the six child views of the message_item layout and one bindable click
 * listener for a message row. Each static inflate and bind method either adds DataBindingUtil's
 * default component or passes R.layout.message_item to ViewDataBinding's inflateInternal or bind,
 * and returns the result as this type. A subclass supplies the views through the constructor and
 * implements setListener, which stores the listener that getListener reads back.
 */
package com.soldevex.yyzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.yyzh.R;

public abstract class MessageItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageDetailContent;

    @NonNull
    public final View messageDetailRead;

    @NonNull
    public final TextView messageDetailTime;

    @NonNull
    public final TextView messageDetailTitle;

    @NonNull
    public final ImageView messageIvDetailExtend;

    @NonNull
    public final TextView messageTvDetailExtend;

    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Arguments arrive in the fixed order content, read, time, title, extend image, extend text,
     * so the subclass must cast each mapped view into the matching slot.
     */
    protected MessageItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount,
            @NonNull TextView messageDetailContent,
            @NonNull View messageDetailRead,
            @NonNull TextView messageDetailTime,
            @NonNull TextView messageDetailTitle,
            @NonNull ImageView messageIvDetailExtend,
            @NonNull TextView messageTvDetailExtend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageDetailContent = messageDetailContent;
        this.messageDetailRead = messageDetailRead;
        this.messageDetailTime = messageDetailTime;
        this.messageDetailTitle = messageDetailTitle;
        this.messageIvDetailExtend = messageIvDetailExtend;
        this.messageTvDetailExtend = messageTvDetailExtend;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() supplies the component, so callers need not hold
        // one; the deprecated overload below does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, root, attachToRoot, component);
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, inflation uses a null root and attachToRoot false, so the caller must
        // add the returned root view to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MessageItemBinding>inflateInternal(inflater, R.layout.message_item, null, false, component);
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for R.layout.message_item is of this type, so the
        // view must come from that layout.
        return (MessageItemBinding)bind(component, view, R.layout.message_item);
    }
}
