/*
 * Declares typed handles for a payment-handling layout: sixteen public final fields covering text
 * inputs, Material input wrappers, frame containers, labels, a submit view and a button. A
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each one. After that the references never change, so callers read them straight from the
 * binding.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPaymentHandlerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final EditText email;

    @NonNull
    public final LinearLayout emailLayout;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_ttf enterCredentialsText;

    /**
     * Material input wrappers, distinct from the plain EditText fields email and phoneNum.
     */
    @NonNull
    public final TextInputLayout inputMail;

    @NonNull
    public final TextInputLayout inputPhone;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_ttf instructionText;

    /**
     * Typed as plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final FrameLayout paymentLoginContainer;

    @NonNull
    public final FrameLayout paytmLayout;

    @NonNull
    public final EditText phoneNum;

    @NonNull
    public final FrameLayout popUp;

    @NonNull
    public final LinearLayout popUpMain;

    @NonNull
    public final EditText popupEditText;

    @NonNull
    public final com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf submit;

    @NonNull
    public final Button transaction;

    /**
     * Arguments arrive in field declaration order. Several share a type (four FrameLayouts, three
     * EditTexts, two LinearLayouts, two TextInputLayouts, two Custom_ttf), so a swapped argument
     * still compiles but wires the wrong view to a field.
     */
    protected FragmentPaymentHandlerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , EditText email
        , LinearLayout emailLayout
        , com.zensatra.enterprise.supportClasses.Custom_ttf enterCredentialsText
        , TextInputLayout inputMail
        , TextInputLayout inputPhone
        , com.zensatra.enterprise.supportClasses.Custom_ttf instructionText
        , View lineView
        , FrameLayout paymentLoginContainer
        , FrameLayout paytmLayout
        , EditText phoneNum
        , FrameLayout popUp
        , LinearLayout popUpMain
        , EditText popupEditText
        , com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf submit
        , Button transaction
    ) {
        // Hands the local field count to the base class before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.email = email;
        this.emailLayout = emailLayout;
        this.enterCredentialsText = enterCredentialsText;
        this.inputMail = inputMail;
        this.inputPhone = inputPhone;
        this.instructionText = instructionText;
        this.lineView = lineView;
        this.paymentLoginContainer = paymentLoginContainer;
        this.paytmLayout = paytmLayout;
        this.phoneNum = phoneNum;
        this.popUp = popUp;
        this.popUpMain = popUpMain;
        this.popupEditText = popupEditText;
        this.submit = submit;
        this.transaction = transaction;
   }

}
