/*
 * Holds typed references to the three child views of the dialog_printer_character layout, whose
 * root is a LinearLayout. Callers inflate the layout through inflate, or wrap an already inflated
 * tree with bind. Either way, bind looks up the character-set text, the nested layout and the
 * second text view before creating the binding.
 */
package com.teldelor.labelrange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.labelrange.R;

public final class DialogPrinterCharacterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView characterSet;

  @NonNull
  public final LinearLayout llCharacter;

  @NonNull
  public final TextView tvCharacter;

  private DialogPrinterCharacterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView characterSet, @NonNull LinearLayout llCharacter,
      @NonNull TextView tvCharacter) {
    this.rootView = rootView;
    this.characterSet = characterSet;
    this.llCharacter = llCharacter;
    this.tvCharacter = tvCharacter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrinterCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrinterCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached guarantees bind receives the layout root itself. The optional parent is
    // joined only afterwards, by addView.
    View root = inflater.inflate(R.layout.dialog_printer_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinterCharacterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups stop at the first absent view. For example, if characterSet is found but
    // llCharacter is not, id holds R.id.llCharacter when control falls through to the throw.
    missingId: {
      id = R.id.characterSet;
      TextView characterSet = ViewBindings.findChildViewById(rootView, id);
      if (characterSet == null) {
        break missingId;
      }

      id = R.id.llCharacter;
      LinearLayout llCharacter = ViewBindings.findChildViewById(rootView, id);
      if (llCharacter == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout at its top.
      return new DialogPrinterCharacterBinding((LinearLayout) rootView, characterSet, llCharacter,
          tvCharacter);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
