/*
 * Shows a dialog without a title bar, built from a layout and views that
 * Utils.getResourceIdentifier looks up by name. The dialog has zero, one or two buttons, depending
 * on which constructor built it. Each constructor turns the HTML title and message into plain text
 * and stores the button labels. onCreate then inflates the layout, hides the title when it is
 * empty, and wires the visible buttons to the OnCLick callbacks. setListener must be called before
 * any shown button is tapped, because the click handlers call listeners directly.
 */
package com.daltetra.mcmsdk.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.daltetra.mcmsdk.utils.Utils;

public class NotificationDialog extends Dialog {

    /**
     * Receives button taps; it is set only through setListener.
     */
    private OnCLick listeners;

    /**
     * Chooses how many buttons show; the four-argument constructor keeps the default of no
     * buttons.
     */
    private int tipoDialog = TIPO_DIALOGO.SIN_BOTONES;
    private String titulo;
    private String mensaje;
    private String txtBtnOk;
    private String txtBtnCancel;

    private Button btnOk, btnCerrar;

    /**
     * Int constants for tipoDialog, giving the number of buttons to show.
     */
    public interface TIPO_DIALOGO {
        int SIN_BOTONES = 0;
        int UN_BOTON = 1;
        int DOS_BOTONES = 2;
    }

    /**
     * Builds a dialog with no buttons. If Html.fromHtml throws, the stack trace is printed and
     * that field stays null.
     */
    public NotificationDialog(Context context, int theme, String title, String message) {
        super(context, theme);
        try {
            // Html.fromHtml drops the markup, so for example <b>Hi</b> is stored as Hi.
            this.titulo = Html.fromHtml(title).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            this.mensaje = Html.fromHtml(message).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the platform refuses window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Utils.getResourceIdentifier(getContext(), "mt_dialog_ok_cancel_view", "layout"));


        // A null or empty title hides the title view instead of leaving a blank line at the top.
        if (titulo != null && !titulo.equalsIgnoreCase("")) {
            ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_title", "id"))).setVisibility(View.VISIBLE);
            ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_title", "id"))).setText(this.titulo);
        } else {
            ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_title", "id"))).setVisibility(View.GONE);
        }

        ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_message", "id"))).setText(this.mensaje);

        btnOk = (Button) findViewById(Utils.getResourceIdentifier(getContext(), "ok", "id"));
        btnCerrar = (Button) findViewById(Utils.getResourceIdentifier(getContext(), "cancel", "id"));

        // Any tipoDialog value other than the three constants leaves both buttons as the layout
        // defines them.
        switch (tipoDialog) {
            case TIPO_DIALOGO.SIN_BOTONES:
                btnOk.setVisibility(View.GONE);
                btnCerrar.setVisibility(View.GONE);
                break;
            case TIPO_DIALOGO.UN_BOTON:
                btnCerrar.setVisibility(View.GONE);
                btnOk.setText(txtBtnOk);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forwards the tap to listeners, which setListener must have set by now.
                        listeners.btn1Click();
                    }
                });
                break;
            case TIPO_DIALOGO.DOS_BOTONES:
                btnOk.setText(txtBtnOk);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listeners.btn1Click();
                    }
                });
                // The second button is only shown in two-button mode, where it reports taps
                // through btn2Click.
                btnCerrar.setText(txtBtnCancel);
                btnCerrar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listeners.btn2Click();
                    }
                });
                break;
        }
    }

    public void setListener(OnCLick listeners) {
        this.listeners = listeners;
    }

    /**
     * btn1Click answers the ok button and btn2Click answers the cancel button; in one-button mode
     * only btn1Click can fire.
     */
    public interface OnCLick {
        void btn1Click();

        void btn2Click();
    }

    /**
     * Builds a dialog with a single ok button labelled txtBtnOk; txtBtnCancel stays null.
     */
    public NotificationDialog(Context context, int theme, String title, String mensaje, String txtBtnOk) {
        super(context, theme);
        this.tipoDialog = TIPO_DIALOGO.UN_BOTON;
        try {
            this.titulo = Html.fromHtml(title).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            this.mensaje = Html.fromHtml(mensaje).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.txtBtnOk = txtBtnOk;
    }

    /**
     * Builds a dialog with an ok button and a cancel button, each with its own label and callback.
     */
    public NotificationDialog(Context context, int theme, String title, String mensaje, String txtBtnOk, String txtBtnCancel) {
        super(context, theme);
        this.tipoDialog = TIPO_DIALOGO.DOS_BOTONES;
        try {
            this.titulo = Html.fromHtml(title).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            this.mensaje = Html.fromHtml(mensaje).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.txtBtnOk = txtBtnOk;
        this.txtBtnCancel = txtBtnCancel;
    }

}
