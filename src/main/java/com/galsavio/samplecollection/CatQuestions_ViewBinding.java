/*
 * Binds the views of a CatQuestions screen to its fields through ButterKnife's Utils lookups. The
 * constructor finds each view by id inside source, casts it to the expected widget type and stores
 * it on target, and most text labels plus the submit button also get a click listener. Every
 * listener forwards to the same target.onViewClicked, so that method must tell the clicked views
 * apart by the View it receives. The constructor has to run after the layout holding these ids is
 * in source, because each lookup is required and fails at once on a missing id or a wrong widget
 * type.
 */
package com.galsavio.samplecollection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds no state of its own: all the work happens once, in the constructor, and every reference it
 * creates lives on target or in the listeners attached to the views.
 */
public class CatQuestions_ViewBinding implements Unbinder {
    /**
     * Lookups run in a fixed order and stop at the first failure. A layout missing any one of
     * these ids leaves target partly filled and throws an IllegalStateException whose message
     * includes the description string passed with that id.
     */
    public CatQuestions_ViewBinding(final CatQuestions target, View source) {
        // The radio buttons are only stored, with no listener, so target reads their checked state
        // itself; nothing here reacts when one changes.
        target.CBFever = Utils.findRequiredViewAsType(source, R.id.CBFever, "field 'CBFever'", RadioButton.class);
        target.CBSari = Utils.findRequiredViewAsType(source, R.id.CBSari, "field 'CBSari'", RadioButton.class);
        target.CBArogya = Utils.findRequiredViewAsType(source, R.id.CBArogya, "field 'CBArogya'", RadioButton.class);
        target.CBMigrants = Utils.findRequiredViewAsType(source, R.id.CBMigrants, "field 'CBMigrants'", RadioButton.class);
        target.CBAbove60 = Utils.findRequiredViewAsType(source, R.id.CBAbove60, "field 'CBAbove60'", RadioButton.class);
        target.CBComorbid = Utils.findRequiredViewAsType(source, R.id.CBComorbid, "field 'CBComorbid'", RadioButton.class);
        target.CBSaleMarket = Utils.findRequiredViewAsType(source, R.id.CBSaleMarket, "field 'CBSaleMarket'", RadioButton.class);
        target.CBOutside = Utils.findRequiredViewAsType(source, R.id.CBOutside, "field 'CBOutside'", RadioButton.class);
        target.CBShopkeepers = Utils.findRequiredViewAsType(source, R.id.CBShopkeepers, "field 'CBShopkeepers'", RadioButton.class);
        target.CBConstructWorkers = Utils.findRequiredViewAsType(source, R.id.CBConstructWorkers, "field 'CBConstructWorkers'", RadioButton.class);
        target.CBAgri = Utils.findRequiredViewAsType(source, R.id.CBAgri, "field 'CBAgri'", RadioButton.class);
        target.CBVegFruit = Utils.findRequiredViewAsType(source, R.id.CBVegFruit, "field 'CBVegFruit'", RadioButton.class);
        target.CBIndustrial = Utils.findRequiredViewAsType(source, R.id.CBIndustrial, "field 'CBIndustrial'", RadioButton.class);
        target.CBMarketYard = Utils.findRequiredViewAsType(source, R.id.CBMarketYard, "field 'CBMarketYard'", RadioButton.class);
        target.CBHealthCare = Utils.findRequiredViewAsType(source, R.id.CBHealthCare, "field 'CBHealthCare'", RadioButton.class);
        target.CBTemples = Utils.findRequiredViewAsType(source, R.id.CBTemples, "field 'CBTemples'", RadioButton.class);
        target.CBMalls = Utils.findRequiredViewAsType(source, R.id.CBMalls, "field 'CBMalls'", RadioButton.class);
        target.CBSchollChildren = Utils.findRequiredViewAsType(source, R.id.CBSchollChildren, "field 'CBSchollChildren'", RadioButton.class);
        target.CBSchollStaff = Utils.findRequiredViewAsType(source, R.id.CBSchollStaff, "field 'CBSchollStaff'", RadioButton.class);
        target.CBHigherEducationStudents = Utils.findRequiredViewAsType(source, R.id.CBHigherEducationStudents, "field 'CBHigherEducationStudents'", RadioButton.class);
        target.CBHigherEducationStaff = Utils.findRequiredViewAsType(source, R.id.CBHigherEducationStaff, "field 'CBHigherEducationStaff'", RadioButton.class);
        target.CBAnganwadiWorkers = Utils.findRequiredViewAsType(source, R.id.CBAnganwadiWorkers, "field 'CBAnganwadiWorkers'", RadioButton.class);
        target.CBBankEmployees = Utils.findRequiredViewAsType(source, R.id.CBBankEmployees, "field 'CBBankEmployees'", RadioButton.class);
        target.CBGodownsStaff = Utils.findRequiredViewAsType(source, R.id.CBGodownsStaff, "field 'CBGodownsStaff'", RadioButton.class);
        target.CBAPSRTCStaff = Utils.findRequiredViewAsType(source, R.id.CBAPSRTCStaff, "field 'CBAPSRTCStaff'", RadioButton.class);
        target.CBTruckDrivers = Utils.findRequiredViewAsType(source, R.id.CBTruckDrivers, "field 'CBTruckDrivers'", RadioButton.class);
        target.CBAutoDrivers = Utils.findRequiredViewAsType(source, R.id.CBAutoDrivers, "field 'CBAutoDrivers'", RadioButton.class);
        // One View variable is reused for each clickable view: findRequiredView fetches it
        // untyped, castView checks its type for the field, and the listener is then set on that
        // same instance.
        View view;
        // The submit button is looked up and type-checked like the others, but the cast result is
        // kept only in a local. Its clicks still reach target through onViewClicked, while target
        // holds no field for the button.
        view = Utils.findRequiredView(source, R.id.BtnSubmit, "field 'BtnSubmit' and method 'onViewClicked'");
        Button btnSubmit = Utils.castView(view, R.id.BtnSubmit, "field 'BtnSubmit'", Button.class);
        // DebouncingOnClickListener ignores further clicks, from any view using this listener
        // type, until a reset posted to the main thread after the previous click has run. This
        // keeps a quick double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // clickedView is the view that was tapped, so passing it on lets one handler
                // switch on its id for every binding in this constructor.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.TvSari, "field 'TvSari' and method 'onViewClicked'");
        target.TvSari = Utils.castView(view, R.id.TvSari, "field 'TvSari'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.TvIli, "field 'TvIli' and method 'onViewClicked'");
        target.TvIli = Utils.castView(view, R.id.TvIli, "field 'TvIli'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.TvArds, "field 'TvArds' and method 'onViewClicked'");
        target.TvArds = Utils.castView(view, R.id.TvArds, "field 'TvArds'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.TvAri, "field 'TvAri' and method 'onViewClicked'");
        target.TvAri = Utils.castView(view, R.id.TvAri, "field 'TvAri'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.LLSARIliArds = Utils.findRequiredViewAsType(source, R.id.LLSARIliArds, "field 'LLSARIliArds'", LinearLayout.class);
        // Lookup order only decides which missing id is reported first; once all lookups succeed,
        // the fields end up the same whatever the order.
        view = Utils.findRequiredView(source, R.id.TvState, "field 'TvState' and method 'onViewClicked'");
        target.TvState = Utils.castView(view, R.id.TvState, "field 'TvState'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.LLState = Utils.findRequiredViewAsType(source, R.id.LLState, "field 'LLState'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.TvDistrict, "field 'TvDistrict' and method 'onViewClicked'");
        target.TvDistrict = Utils.castView(view, R.id.TvDistrict, "field 'TvDistrict'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This layout is looked up and type-checked but kept only in a local. The lookup still
        // fails fast if LLDistrict is absent, while target receives no reference to it.
        LinearLayout llDistrict = Utils.findRequiredViewAsType(source, R.id.LLDistrict, "field 'LLDistrict'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.TvRuralUrban, "field 'TvRuralUrban' and method 'onViewClicked'");
        target.TvRuralUrban = Utils.castView(view, R.id.TvRuralUrban, "field 'TvRuralUrban'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.TvMandal, "field 'TvMandal' and method 'onViewClicked'");
        target.TvMandal = Utils.castView(view, R.id.TvMandal, "field 'TvMandal'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.TvGpWard, "field 'TvGpWard' and method 'onViewClicked'");
        target.TvGpWard = Utils.castView(view, R.id.TvGpWard, "field 'TvGpWard'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.TvSecretariat, "field 'TvSecretariat' and method 'onViewClicked'");
        target.TvSecretariat = Utils.castView(view, R.id.TvSecretariat, "field 'TvSecretariat'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.LLDistrMand = Utils.findRequiredViewAsType(source, R.id.LLDistrMand, "field 'LLDistrMand'", LinearLayout.class);
        target.LL_Education = Utils.findRequiredViewAsType(source, R.id.LL_Education, "field 'LL_Education'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.TvInstitute, "field 'TvInstitute' and method 'onViewClicked'");
        target.TvInstitute = Utils.castView(view, R.id.TvInstitute, "field 'TvInstitute'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.LL_Schooling = Utils.findRequiredViewAsType(source, R.id.LL_Schooling, "field 'LL_Schooling'", LinearLayout.class);
        // The id here is TvSchooling while the field and the description string use TVSchooling,
        // so an error from this lookup names the field rather than the id.
        view = Utils.findRequiredView(source, R.id.TvSchooling, "field 'TVSchooling' and method 'onViewClicked'");
        target.TVSchooling = Utils.castView(view, R.id.TvSchooling, "field 'TVSchooling'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.LL_HigherEducation = Utils.findRequiredViewAsType(source, R.id.LL_HigherEducation, "field 'LL_HigherEducation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.TvHigherEducation, "field 'TvHigherEducation' and method 'onViewClicked'");
        target.TvHigherEducation = Utils.castView(view, R.id.TvHigherEducation, "field 'TvHigherEducation'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Like LLDistrict above, this layout is only checked to exist with the right type and is
        // not stored on target.
        LinearLayout llInstituteName = Utils.findRequiredViewAsType(source, R.id.LL_InstituteName, "field 'LL_InstituteName'", LinearLayout.class);
        // The institute name is a plain EditText with no listener; its text is left for target to
        // read.
        target.EtInstitutename = Utils.findRequiredViewAsType(source, R.id.EtInstituteName, "field 'EtInstitutename'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
