/*
 * Butter Knife Unbinder that assigns the fragment's recycler view from its root view and clears it
 * on unbind.
 */
package com.pellebex.ewhale.reader.comom;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pellebex.pellebex.R;

/**
 * Butter Knife binder for BookMarkFragment: fills its view fields.
 */
public class BookMarkFragment_ViewBinding implements Unbinder {
  private BookMarkFragment target;

  public BookMarkFragment_ViewBinding(final BookMarkFragment target, View source) {
    this.target = target;

    // Throws if R.id.recycler_view is absent or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookMarkFragment target = this.target;
    // Unbinding twice throws rather than passing without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
