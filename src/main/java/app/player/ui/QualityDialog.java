/*
 * Turns a list of resolved stream results into one choice for Players. Either the first result, or
 * null, is passed straight to onResolved, or a dialog that cannot be cancelled lists the labels
 * and leaves the outcome to its click and key listeners.
 */
package app.player.ui;

import android.app.AlertDialog;

import java.util.ArrayList;

import app.player.dialog.DialogChoiceListener;
import app.player.dialog.QualityOkClickListener;
import media6.app.amenic.Players;
import media6.app.amenic.R;
import resolver.ResolvedResult;

public final class QualityDialog {
    public final Players activity;

    public QualityDialog(Players activity) {
        this.activity = activity;
    }

    /**
     * Reports no specific result by passing null to onResolved.
     */
    public void selectAutoQuality() {
        activity.onResolved(null);
    }

    public void showQualityOptions(final ArrayList<ResolvedResult> result, final boolean letUserChoose) {
        if (letUserChoose) {
            // Permita a seleção manual da qualidade
            if (result != null) {
                // Cria um array de opções de qualidade com base nos resultados disponíveis
                CharSequence[] qualityOptions = new CharSequence[result.size()];

                for (int i = 0; i < result.size(); i++) {
                    // Labels keep list order, so the index the dialog reports for a tapped item
                    // matches result.get(i) in the listener.
                    qualityOptions[i] = result.get(i).label;
                }

                // Mostre um diálogo para escolher a qualidade
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setTitle(R.string.quality)
                        .setItems(qualityOptions, new DialogChoiceListener(3, activity, result))
                        .setPositiveButton(R.string.ok, new QualityOkClickListener(activity, 6));

                // Back still works despite setCancelable(false): it dismisses the dialog and
                // finishes Players.
                dialog.setOnKeyListener(new BackKeyListener(activity));

                dialog.show();
            } else {
                // With no results to offer, the choice falls back to null, as in
                // selectAutoQuality.
                activity.onResolved(null);
            }
        } else {
            // Without a user choice the first entry is used, so the list must be non-null and
            // non-empty on this path.
            activity.onResolved(result.get(0));
        }
    }
}
