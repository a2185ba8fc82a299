/*
 * Binds the fragment_packet_subcription_detail layout, whose only required child is the
 * RecyclerView revList. inflate builds the tree and passes the root to bind, which returns a
 * binding only when revList is found and otherwise throws a NullPointerException naming that id.
 */
package id.ixdanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.ixdanex.app.R;

public final class FragmentPacketSubcriptionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView revList;

  private FragmentPacketSubcriptionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView revList) {
    this.rootView = rootView;
    this.revList = revList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPacketSubcriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPacketSubcriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; the addView below
    // attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_packet_subcription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPacketSubcriptionDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.revList;
      RecyclerView revList = ViewBindings.findChildViewById(rootView, id);
      if (revList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other class throws
      // ClassCastException here.
      return new FragmentPacketSubcriptionDetailBinding((RelativeLayout) rootView, revList);
    }
    // Reached only when revList is absent, so the message always ends with id/revList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
