/*
 * Gives typed access to the views of the dialog_printer_character layout. Both inflate overloads
 * end in bind, which looks up characterSet, llCharacter and tvCharacter by id and builds an
 * instance only when all three are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.rt.rtelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rt.rtelabel.R;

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
    // Inflation never attaches, so the inflater returns the layout root rather than parent;
    // attaching is done by hand, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_printer_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinterCharacterBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a break leaves it on the missing view: if characterSet
    // and llCharacter resolve but tvCharacter does not, the message names R.id.tvCharacter.
    int id;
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogPrinterCharacterBinding((LinearLayout) rootView, characterSet, llCharacter,
          tvCharacter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
