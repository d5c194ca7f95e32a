package com.galsavio.samplecollection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import b.b.b_2;
import b.b.c_2;

import butterknife.Unbinder;

/**
 * Wires the CatQuestions layout views into the target's fields. Taps on the submit button and on
 * the selector text views are routed to target.onViewClicked.
 */
public class CatQuestions_ViewBinding implements Unbinder {
    /**
     * Every id used here must exist in the view tree under source. Each quoted string names the
     * target field, and the method where there is one, that it feeds. Renaming a field means
     * updating both the assignment and its string.
     */
    public CatQuestions_ViewBinding(final CatQuestions target, View source) {
        // The category radio buttons are bound as fields only and get no listener. Their checked
        // state has to be read from the target when needed rather than arriving through events.
        target.CBFever = c_2.c(source, R.id.CBFever, "field 'CBFever'", RadioButton.class);
        target.CBSari = c_2.c(source, R.id.CBSari, "field 'CBSari'", RadioButton.class);
        target.CBArogya = c_2.c(source, R.id.CBArogya, "field 'CBArogya'", RadioButton.class);
        target.CBMigrants = c_2.c(source, R.id.CBMigrants, "field 'CBMigrants'", RadioButton.class);
        target.CBAbove60 = c_2.c(source, R.id.CBAbove60, "field 'CBAbove60'", RadioButton.class);
        target.CBComorbid = c_2.c(source, R.id.CBComorbid, "field 'CBComorbid'", RadioButton.class);
        target.CBSaleMarket = c_2.c(source, R.id.CBSaleMarket, "field 'CBSaleMarket'", RadioButton.class);
        target.CBOutside = c_2.c(source, R.id.CBOutside, "field 'CBOutside'", RadioButton.class);
        target.CBShopkeepers = c_2.c(source, R.id.CBShopkeepers, "field 'CBShopkeepers'", RadioButton.class);
        target.CBConstructWorkers = c_2.c(source, R.id.CBConstructWorkers, "field 'CBConstructWorkers'", RadioButton.class);
        target.CBAgri = c_2.c(source, R.id.CBAgri, "field 'CBAgri'", RadioButton.class);
        target.CBVegFruit = c_2.c(source, R.id.CBVegFruit, "field 'CBVegFruit'", RadioButton.class);
        target.CBIndustrial = c_2.c(source, R.id.CBIndustrial, "field 'CBIndustrial'", RadioButton.class);
        target.CBMarketYard = c_2.c(source, R.id.CBMarketYard, "field 'CBMarketYard'", RadioButton.class);
        target.CBHealthCare = c_2.c(source, R.id.CBHealthCare, "field 'CBHealthCare'", RadioButton.class);
        target.CBTemples = c_2.c(source, R.id.CBTemples, "field 'CBTemples'", RadioButton.class);
        target.CBMalls = c_2.c(source, R.id.CBMalls, "field 'CBMalls'", RadioButton.class);
        target.CBSchollChildren = c_2.c(source, R.id.CBSchollChildren, "field 'CBSchollChildren'", RadioButton.class);
        target.CBSchollStaff = c_2.c(source, R.id.CBSchollStaff, "field 'CBSchollStaff'", RadioButton.class);
        target.CBHigherEducationStudents = c_2.c(source, R.id.CBHigherEducationStudents, "field 'CBHigherEducationStudents'", RadioButton.class);
        target.CBHigherEducationStaff = c_2.c(source, R.id.CBHigherEducationStaff, "field 'CBHigherEducationStaff'", RadioButton.class);
        target.CBAnganwadiWorkers = c_2.c(source, R.id.CBAnganwadiWorkers, "field 'CBAnganwadiWorkers'", RadioButton.class);
        target.CBBankEmployees = c_2.c(source, R.id.CBBankEmployees, "field 'CBBankEmployees'", RadioButton.class);
        target.CBGodownsStaff = c_2.c(source, R.id.CBGodownsStaff, "field 'CBGodownsStaff'", RadioButton.class);
        target.CBAPSRTCStaff = c_2.c(source, R.id.CBAPSRTCStaff, "field 'CBAPSRTCStaff'", RadioButton.class);
        target.CBTruckDrivers = c_2.c(source, R.id.CBTruckDrivers, "field 'CBTruckDrivers'", RadioButton.class);
        target.CBAutoDrivers = c_2.c(source, R.id.CBAutoDrivers, "field 'CBAutoDrivers'", RadioButton.class);
        View view;
        // One handler serves every clickable view here, so onViewClicked must tell them apart by
        // the clicked view's id. Each listener captures target and not the reused view variable,
        // so reassigning view for the next control leaves earlier listeners unchanged.
        view = c_2.b(source, R.id.BtnSubmit, "field 'BtnSubmit' and method 'onViewClicked'");
        Button btnSubmit = c_2.a(view, R.id.BtnSubmit, "field 'BtnSubmit'", Button.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = c_2.b(source, R.id.TvSari, "field 'TvSari' and method 'onViewClicked'");
        target.TvSari = c_2.a(view, R.id.TvSari, "field 'TvSari'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = c_2.b(source, R.id.TvIli, "field 'TvIli' and method 'onViewClicked'");
        target.TvIli = c_2.a(view, R.id.TvIli, "field 'TvIli'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = c_2.b(source, R.id.TvArds, "field 'TvArds' and method 'onViewClicked'");
        target.TvArds = c_2.a(view, R.id.TvArds, "field 'TvArds'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = c_2.b(source, R.id.TvAri, "field 'TvAri' and method 'onViewClicked'");
        target.TvAri = c_2.a(view, R.id.TvAri, "field 'TvAri'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Container layouts like this one are bound for access only, with no click handling.
        target.LLSARIliArds = c_2.c(source, R.id.LLSARIliArds, "field 'LLSARIliArds'", LinearLayout.class);
        view = c_2.b(source, R.id.TvState, "field 'TvState' and method 'onViewClicked'");
        target.TvState = c_2.a(view, R.id.TvState, "field 'TvState'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.LLState = c_2.c(source, R.id.LLState, "field 'LLState'", LinearLayout.class);
        view = c_2.b(source, R.id.TvDistrict, "field 'TvDistrict' and method 'onViewClicked'");
        target.TvDistrict = c_2.a(view, R.id.TvDistrict, "field 'TvDistrict'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        LinearLayout llDistrict = c_2.c(source, R.id.LLDistrict, "field 'LLDistrict'", LinearLayout.class);
        view = c_2.b(source, R.id.TvRuralUrban, "field 'TvRuralUrban' and method 'onViewClicked'");
        target.TvRuralUrban = c_2.a(view, R.id.TvRuralUrban, "field 'TvRuralUrban'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = c_2.b(source, R.id.TvMandal, "field 'TvMandal' and method 'onViewClicked'");
        target.TvMandal = c_2.a(view, R.id.TvMandal, "field 'TvMandal'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = c_2.b(source, R.id.TvGpWard, "field 'TvGpWard' and method 'onViewClicked'");
        target.TvGpWard = c_2.a(view, R.id.TvGpWard, "field 'TvGpWard'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = c_2.b(source, R.id.TvSecretariat, "field 'TvSecretariat' and method 'onViewClicked'");
        target.TvSecretariat = c_2.a(view, R.id.TvSecretariat, "field 'TvSecretariat'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.LLDistrMand = c_2.c(source, R.id.LLDistrMand, "field 'LLDistrMand'", LinearLayout.class);
        target.LL_Education = c_2.c(source, R.id.LL_Education, "field 'LL_Education'", LinearLayout.class);
        view = c_2.b(source, R.id.TvInstitute, "field 'TvInstitute' and method 'onViewClicked'");
        target.TvInstitute = c_2.a(view, R.id.TvInstitute, "field 'TvInstitute'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.LL_Schooling = c_2.c(source, R.id.LL_Schooling, "field 'LL_Schooling'", LinearLayout.class);
        // The id is spelled TvSchooling while the field is TVSchooling. The description string
        // follows the field's spelling, not the id's.
        view = c_2.b(source, R.id.TvSchooling, "field 'TVSchooling' and method 'onViewClicked'");
        target.TVSchooling = c_2.a(view, R.id.TvSchooling, "field 'TVSchooling'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.LL_HigherEducation = c_2.c(source, R.id.LL_HigherEducation, "field 'LL_HigherEducation'", LinearLayout.class);
        view = c_2.b(source, R.id.TvHigherEducation, "field 'TvHigherEducation' and method 'onViewClicked'");
        target.TvHigherEducation = c_2.a(view, R.id.TvHigherEducation, "field 'TvHigherEducation'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        LinearLayout llInstituteName = c_2.c(source, R.id.LL_InstituteName, "field 'LL_InstituteName'", LinearLayout.class);
        // The id EtInstituteName differs in case from the field EtInstitutename. The assignment
        // and its string must use the field's exact spelling.
        target.EtInstitutename = c_2.c(source, R.id.EtInstituteName, "field 'EtInstitutename'", EditText.class);
    }
}
