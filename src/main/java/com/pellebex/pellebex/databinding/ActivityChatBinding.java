/*
 * Binds the activity_chat layout: a RelativeLayout root holding a send button, a message EditText,
 * two LinearLayouts, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree and passes
 * its root to bind. bind checks the six children by id in declaration order and either constructs
 * the binding or throws, naming the first field not found.
 */
package com.pellebex.pellebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.pellebex.R;

public final class ActivityChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText etSendmessage;

    @NonNull
    public final LinearLayout keyboardLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout rlBottom;

    /**
     * Private so that a binding is only made by bind after all six lookups succeed, which keeps
     * every public field non-null.
     */
    private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
                                @NonNull EditText etSendmessage, @NonNull LinearLayout keyboardLayout,
                                @NonNull RecyclerView recyclerView,
                                @NonNull SwipeRefreshLayout refreshLayout,
                                @NonNull LinearLayout rlBottom) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.etSendmessage = etSendmessage;
        this.keyboardLayout = keyboardLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlBottom = rlBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so its own root reaches bind; attaching, when
        // requested, is done separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first so a failed lookup can report it.
        String missingId;
        // The label and the variable share the name missingId; break targets the block, so control
        // skips the return and lands on the throw.
        missingId: {
            missingId = "btnSend";
            Button btnSend = rootView.findViewById(R.id.btn_send);
            if (btnSend == null) {
                break missingId;
            }

            missingId = "etSendmessage";
            EditText etSendmessage = rootView.findViewById(R.id.et_sendmessage);
            if (etSendmessage == null) {
                break missingId;
            }

            // keyboardLayout and refreshLayout use camelCase ids, so their reported names match
            // the id text, whereas a missing et_sendmessage is reported as etSendmessage.
            missingId = "keyboardLayout";
            LinearLayout keyboardLayout = rootView.findViewById(R.id.keyboardLayout);
            if (keyboardLayout == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "refreshLayout";
            SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            // rlBottom is typed LinearLayout, so the layout's rl_bottom element must be a
            // LinearLayout or a subclass, or the assignment throws ClassCastException.
            missingId = "rlBottom";
            LinearLayout rlBottom = rootView.findViewById(R.id.rl_bottom);
            if (rlBottom == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, which the layout's top element must be.
            return new ActivityChatBinding((RelativeLayout) rootView, btnSend, etSendmessage,
                    keyboardLayout, recyclerView, refreshLayout, rlBottom);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
