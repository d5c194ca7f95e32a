package com.galsavio.samplecollection;

import a.t.z;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import c.d.a.a.c.j.d_2;
import c.d.a.a.c.j.e_2;
import app.datepicker.model.g;
import app.datepicker.model.i;
import core.common.app.DialogButtonListener;
import core.common.app.adapter.PickerAdapter;
import core.common.app.adapter.PickerItemListener;
import core.common.app.model.IdNamePair;
import core.common.app.util.AppUtils;
import core.common.app.util.SessionManager;

import com.wdullaer.materialdatetimepicker.date.DayPickerGroup;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Form screen that keeps the current selections as string ids and the picker choices as IdNamePair
 * lists, refilled by the load methods below.
 */
public class SampleCollectionForm extends AppCompatActivity implements g.b_2,
        d_2, e_2 {
    private static final String FOLDER_NAME = "/monew";
    public String stateCode;
    public SessionManager prefs;
    public String idType = "";
    public String district = "";
    public String mandal = "";
    public String gpId = "";
    public String areaType = "";
    public String genderValue = "";
    public String fatherNameValue = "";
    public String collectionType = "";
    public String sampleSourceCode = "";
    public String collectionTypeValue = "";
    public String diagnosisCode = "";
    public String labCode = "";
    public String sampleType = "";
    public String frontlineWorker = "";
    public String district2Id = "";
    public String mandal2Id = "";
    public String doseCount = "";
    public String religion = "";
    public String frontlineValue = "";

    public ArrayList<IdNamePair> countryOptions = new ArrayList<>();
    public ArrayList<IdNamePair> labList = new ArrayList<>();
    public ArrayList<IdNamePair> districtOptions = new ArrayList<>();
    public ArrayList<IdNamePair> ruralUrbanOptions = new ArrayList<>();
    public ArrayList<IdNamePair> mandalOptions = new ArrayList<>();
    public ArrayList<IdNamePair> mandalList = new ArrayList<>();
    public ArrayList<IdNamePair> mandalSubOptions = new ArrayList<>();
    public ArrayList<IdNamePair> gpSubOptions = new ArrayList<>();
    public ArrayList<IdNamePair> district2Options = new ArrayList<>();
    public ArrayList<IdNamePair> mandal2Options = new ArrayList<>();
    public ArrayList<IdNamePair> gp2Options = new ArrayList<>();
    public ArrayList<IdNamePair> diagnosisList = new ArrayList<>();
    public ArrayList<IdNamePair> relationOptions = new ArrayList<>();
    public ArrayList<IdNamePair> containmentOptions = new ArrayList<>();
    public ArrayList<IdNamePair> labNames = new ArrayList<>();
    public String captureFileName = "";


    /**
     * Shows a non-cancelable success dialog: back press and outside taps do not close it, only the
     * OK button, which gets a DialogButtonListener. An empty message shows "Success". The
     * keep-screen-on flag is added to the activity window and is not cleared here.
     */
    public static void showSuccessDialog(SampleCollectionForm webServiceActivity, String message) {
        final Dialog dialog = new Dialog(webServiceActivity, R.style.SuccessFailureDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.success_fail);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //to open the dialog on screen on
        webServiceActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dialog.show();
        RelativeLayout RL_dialog = (RelativeLayout) dialog.findViewById(R.id.RL_Dialog);
        TextView status = (TextView) dialog.findViewById(R.id.TvStatus);
        Button btn = (Button) dialog.findViewById(R.id.BtnOK);
        String status_success = "Success";
        RL_dialog.setBackground(webServiceActivity.getResources().getDrawable(R.drawable.success_dialog));
        if (message.isEmpty() || message.equalsIgnoreCase("")) {
            status_success = "Success";
        } else {
            status_success = message;
        }
        status.setText(status_success);
        btn.setOnClickListener(new DialogButtonListener(webServiceActivity, dialog));
    }

    public final void capturePhoto() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Both factors are cast to long before multiplying so the product cannot overflow int
            // on large volumes; dividing by 1048576 gives whole megabytes, e.g. 3000 free blocks
            // of 4096 bytes is 12288000 bytes, which is 11 MB and passes the 10 MB check.
            long bytesAvailable = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
            long megAvailable = bytesAvailable / 1048576;
            if (megAvailable >= 10) {
                if (Build.VERSION.SDK_INT >= 24) {
                    // If this reflective call fails the error is only logged and the capture goes
                    // on with the file Uri anyway.
                    try {
                        // Allows handing a file:// Uri to the camera app
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The result of mkdirs is not checked; the output file is placed in this folder
                // either way.
                File file = new File(Environment.getExternalStorageDirectory() + FOLDER_NAME);

                if (!file.exists()) {
                    boolean success = file.mkdirs();
                }
                // Each capture gets a new 5-character random name. It is saved under "mrtag", and
                // with ".jpg" under "mrfile_name", before the camera starts, so both are in prefs
                // when the result for request code 100 comes back.
                captureFileName = AppUtils.randomString(5);
                prefs.putString("mrtag", String.valueOf(captureFileName));
                File output = new File(Environment.getExternalStorageDirectory() + FOLDER_NAME, captureFileName + ".jpg");
                String capturedImagePath = captureFileName + ".jpg";
                prefs.putString("mrfile_name", capturedImagePath);
                prefs.putString("selection", "image");
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                Uri outUri = Uri.fromFile(output);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
                startActivityForResult(cameraIntent, 100);
            } else {
                // With less than 10 MB free the camera is not started and both stored names are
                // blanked, so a later read finds empty values rather than those of an earlier
                // capture.
                prefs.putString("mrtag", "");
                prefs.putString("mrfile_name", "");
                AppUtils.showToast(getApplicationContext(), "Memory full kindly empty some space");
            }
        } catch (Exception e) {
            // Any failure here, including one from starting the camera intent, reaches the user
            // only as a toast with the exception message.
            AppUtils.showToast(getApplicationContext(), e.getMessage());
        }
    }

    /**
     * Binds optionsList to rv_picker. Picking an item closes dialog, puts the item's name into tv
     * and passes name with the item to setSelectedItem, so name decides which selection is set.
     */
    public final void showPickerList(final ArrayList<IdNamePair> optionsList, RecyclerView rv_picker, final String name, final Dialog dialog, final TextView tv) {

        try {
            RecyclerView.g adapter = new PickerAdapter(optionsList, this, new PickerItemListener() {
                @Override
                public void onItemSelected(IdNamePair item) {
                    dialog.dismiss();
                    tv.setText(item.name);
                    SampleCollectionForm.setSelectedItem(SampleCollectionForm.this, name, item);
                }
            });
            rv_picker.setLayoutManager(new LinearLayoutManager(1, false));
            rv_picker.setAdapter(adapter);
            adapter.a_5.b();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * dataView is kept in prefs under "dataview" so the chosen date can be matched to the field
     * that asked for it. Any exception is only logged.
     */
    public final void showDatePicker(String dataView) {

        try {
            // Get Current Date
            final Calendar c = Calendar.getInstance();

            g datePickerDialog = g.k0(this,
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DATE));

            i calVldtr = datePickerDialog.N0;

            if (calVldtr == null)
                throw null;

            // Today, trimmed to midnight, becomes the earliest selectable date
            Calendar calStart2 = (Calendar) c.clone();
            z.P0(calStart2);

            calVldtr.f = calStart2;

            DayPickerGroup start = datePickerDialog.q0;

            if (start != null) {
                start.d.f();
            }

            datePickerDialog.c0(r(), "Datepickerdialog");
            // The key is written after the picker is shown, so "dataview" always names the field
            // of the latest request.
            prefs.putString("dataview", dataView);

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Fills the picker lists from JSON arrays stored in prefs; each element needs the listed keys
     * or getString throws. A list is cleared only when its new array is non-empty, so an empty
     * array keeps the old entries. One try covers every list: a parse error stops all lists after
     * it, while those before it keep their new content.
     */
    public final void loadDropdownData() {

        try {

            String transportMaster = prefs.getString("Occupation_str");
            JSONArray jsonArrayy = new JSONArray(transportMaster);
            if (jsonArrayy.length() > 0) {

                labNames.clear();

                for (int intii = 0; intii < jsonArrayy.length(); intii++) {

                    JSONObject hJsonObject = jsonArrayy.getJSONObject(intii);
                    IdNamePair pojo = new IdNamePair();
                    pojo.id = hJsonObject.getString("id");
                    pojo.name = hJsonObject.getString("name");
                    labNames.add(pojo);
                }
            }

            String countries = prefs.getString("SampleSources_str");
            JSONArray countriesArray = new JSONArray(countries);
            if (countriesArray.length() > 0) {

                countryOptions.clear();

                for (int i = 0; i < countriesArray.length(); i++) {

                    JSONObject hJsonObject = countriesArray.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    pojo.id = hJsonObject.getString("id");
                    pojo.name = hJsonObject.getString("name");
                    countryOptions.add(pojo);
                }
            }

            String suspect = prefs.getString("Suspect_str");
            JSONArray jsonArray = new JSONArray(suspect);
            if (jsonArray.length() > 0) {
                ruralUrbanOptions.clear();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject hJsonObject = jsonArray.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    pojo.id = hJsonObject.getString("id");
                    pojo.name = hJsonObject.getString("name");
                    ruralUrbanOptions.add(pojo);
                }
            }

            String tehsilMaster1 = prefs.getString("Diagnosis_str");
            JSONArray jsonArray1 = new JSONArray(tehsilMaster1);
            if (jsonArray1.length() > 0) {
                diagnosisList.clear();
                for (int i = 0; i < jsonArray1.length(); i++) {

                    JSONObject hJsonObject = jsonArray1.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    pojo.id = hJsonObject.getString("id");
                    pojo.name = hJsonObject.getString("name");
                    diagnosisList.add(pojo);
                }
            }

            String labNamedata = prefs.getString("LabName_str");
            JSONArray jsonArray1agent = new JSONArray(labNamedata);
            if (jsonArray1agent.length() > 0) {
                labList.clear();
                for (int i = 0; i < jsonArray1agent.length(); i++) {

                    JSONObject hJsonObject = jsonArray1agent.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    // Lab entries use "LAB_ID" and "LAB_NAME" instead of "id" and "name".
                    pojo.id = hJsonObject.getString("LAB_ID");
                    pojo.name = hJsonObject.getString("LAB_NAME");
                    labList.add(pojo);
                }
            }

            String sampleType = prefs.getString("SampleType_str");
            JSONArray sampleArray = new JSONArray(sampleType);
            if (sampleArray.length() > 0) {
                districtOptions.clear();
                for (int i = 0; i < sampleArray.length(); i++) {

                    JSONObject hJsonObject = sampleArray.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    pojo.id = hJsonObject.getString("id");
                    pojo.name = hJsonObject.getString("name");
                    districtOptions.add(pojo);
                }
            }

            String priority = prefs.getString("Priority_str");
            JSONArray priorityArray = new JSONArray(priority);
            if (priorityArray.length() > 0) {
                mandalOptions.clear();
                for (int i = 0; i < priorityArray.length(); i++) {

                    JSONObject hJsonObject = priorityArray.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    pojo.id = hJsonObject.getString("id");
                    pojo.name = hJsonObject.getString("name");
                    mandalOptions.add(pojo);
                }
            }

            String transport = prefs.getString("Transport_str");
            JSONArray transportArray = new JSONArray(transport);
            if (transportArray.length() > 0) {
                containmentOptions.clear();
                for (int i = 0; i < transportArray.length(); i++) {

                    JSONObject hJsonObject = transportArray.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    pojo.id = hJsonObject.getString("id");
                    // Transport entries take their display name from "mode".
                    pojo.name = hJsonObject.getString("mode");
                    containmentOptions.add(pojo);
                }
            }

        } catch (Exception exception) {

            exception.printStackTrace();
        }
    }

    /**
     * from == 1 reads the villages under mandal into mandalSubOptions; any other value reads those
     * under mandal2Id into mandal2Options. The raw resource is one JSON object keyed by that id. A
     * missing key makes getJSONArray throw, which is only logged, and the list stays as it was.
     */
    public final void loadVillages(int from) {

        try {

            InputStream is = getResources().openRawResource(R.raw.villages);
            String str = AppUtils.readStream(is);
            JSONObject jsonObject = new JSONObject(str);
            if (from == 1) {
                // A blank or "0" id means nothing is selected; the method returns and leaves the
                // list unchanged.
                if (mandal.equalsIgnoreCase("")
                        || mandal.equalsIgnoreCase("0")
                        || mandal.equalsIgnoreCase(null)) {
                    return;
                }

                String jsonToArray = mandal;
                JSONArray villageData = jsonObject.getJSONArray(jsonToArray);

                if (villageData.length() > 0) {
                    mandalSubOptions.clear();
                    for (int i = 0; i < villageData.length(); i++) {
                        JSONObject hJsonObject = villageData.getJSONObject(i);
                        String name = hJsonObject.getString("GP_NAME");
                        String optionsId = hJsonObject.getString("GP_CODE");
                        IdNamePair pojo = new IdNamePair();
                        // Entries with an empty code or name are dropped, so the list can end up
                        // shorter than the array.
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            mandalSubOptions.add(pojo);
                        }
                    }
                } else {
                    Toast.makeText(this, "Village list is empty", Toast.LENGTH_SHORT).show();
                }
            } else {

                if (mandal2Id.equalsIgnoreCase("")
                        || mandal2Id.equalsIgnoreCase("0")
                        || mandal2Id.equalsIgnoreCase(null)) {
                    return;
                }

                String jsonToArray = mandal2Id;
                JSONArray villageData = jsonObject.getJSONArray(jsonToArray);
                if (villageData.length() > 0) {
                    mandal2Options.clear();

                    for (int i = 0; i < villageData.length(); i++) {
                        JSONObject hJsonObject = villageData.getJSONObject(i);
                        String name = hJsonObject.getString("GP_NAME");
                        String optionsId = hJsonObject.getString("GP_CODE");
                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            mandal2Options.add(pojo);
                        }
                    }
                } else {
                    Toast.makeText(this, "Village list is empty", Toast.LENGTH_SHORT).show();
                }
            }


        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    /**
     * from == 1 reads the entries under district into mandalList; any other value reads those
     * under district2Id into district2Options, not into a mandal list. The raw JSON object is
     * keyed by that district id, and a missing key is only logged.
     */
    public final void loadMandals(int from) {

        try {

            InputStream is = getResources().openRawResource(R.raw.mandals);
            String str = AppUtils.readStream(is);
            JSONObject jsonObject = new JSONObject(str);

            if (from == 1) {
                if (district.equalsIgnoreCase("")
                        || district.equalsIgnoreCase("0")
                        || district.equalsIgnoreCase(null)) {
                    return;
                }

                JSONArray mndldta = jsonObject.getJSONArray(district);

                if (mndldta.length() > 0) {
                    mandalList.clear();

                    for (int i = 0; i < mndldta.length(); i++) {
                        JSONObject hJsonObject = mndldta.getJSONObject(i);
                        String name;
                        String optionsId;
                        // areaType "R", in any case, selects the rural keys "mandal" and "uid";
                        // every other value, including an empty one, selects "urban_mandal" and
                        // "urban_id".
                        if (areaType.equalsIgnoreCase("R")) {
                            name = hJsonObject.getString("mandal");
                            optionsId = hJsonObject.getString("uid");
                        } else {
                            name = hJsonObject.getString("urban_mandal");
                            optionsId = hJsonObject.getString("urban_id");
                        }


                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            mandalList.add(pojo);
                        }
                    }
                } else {
                    Toast.makeText(this, "Mandal list is empty", Toast.LENGTH_SHORT).show();
                }

            } else {

                if (district2Id.equalsIgnoreCase("")
                        || district2Id.equalsIgnoreCase("0")
                        || district2Id.equalsIgnoreCase(null)) {
                    return;
                }

                JSONArray mndldta = jsonObject.getJSONArray(district2Id);

                if (mndldta.length() > 0) {
                    district2Options.clear();

                    for (int i = 0; i < mndldta.length(); i++) {
                        JSONObject hJsonObject = mndldta.getJSONObject(i);
                        String name;
                        String optionsId;
                        if (areaType.equalsIgnoreCase("R")) {
                            name = hJsonObject.getString("mandal");
                            optionsId = hJsonObject.getString("uid");
                        } else {
                            name = hJsonObject.getString("urban_mandal");
                            optionsId = hJsonObject.getString("urban_id");
                        }

                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            district2Options.add(pojo);
                        }
                    }
                } else {
                    Toast.makeText(this, "Mandal list is empty", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    //Rural sec
    public final void loadRuralSecretariats(int from) {

        try {

            InputStream is = getResources().openRawResource(R.raw.rsec);
            String str = AppUtils.readStream(is);
            JSONObject jsonObject = new JSONObject(str);

            if (from == 1) {

                if (gpId.equalsIgnoreCase("")
                        || gpId.equalsIgnoreCase("0")
                        || gpId.equalsIgnoreCase(null)) {
                    return;
                }

                String jsonToArray = gpId;
                JSONArray villageData = jsonObject.getJSONArray(jsonToArray);

                if (villageData.length() > 0) {
                    gpSubOptions.clear();
                    for (int i = 0; i < villageData.length(); i++) {
                        JSONObject hJsonObject = villageData.getJSONObject(i);
                        String name = hJsonObject.getString("SECRETARIAT_NAME");
                        String optionsId = hJsonObject.getString("SECRETARIAT_CODE");
                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            gpSubOptions.add(pojo);
                        }
                    }

                    gpSubOptions.size();

                } else {
                    Toast.makeText(this, "Secretariat list is empty", Toast.LENGTH_SHORT).show();
                }
            } else {


                if (doseCount.equalsIgnoreCase("")
                        || doseCount.equalsIgnoreCase("0")
                        || doseCount.equalsIgnoreCase(null)) {
                    return;
                }

                String jsonToArray = doseCount;

                JSONArray villageData = jsonObject.getJSONArray(jsonToArray);
                if (villageData.length() > 0) {
                    gp2Options.clear();

                    for (int i = 0; i < villageData.length(); i++) {
                        JSONObject hJsonObject = villageData.getJSONObject(i);
                        String name = hJsonObject.getString("SECRETARIAT_NAME");
                        String optionsId = hJsonObject.getString("SECRETARIAT_CODE");
                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            gp2Options.add(pojo);
                        }
                    }

                    gp2Options.size();
                } else {
                    Toast.makeText(this, "Secretariat list is empty", Toast.LENGTH_SHORT).show();
                }
            }


        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }
    //Urban sec
    public final void loadUrbanSecretariats(int from) {

        try {

            InputStream is = getResources().openRawResource(R.raw.usec);
            String str = AppUtils.readStream(is);
            JSONObject jsonObject = new JSONObject(str);

            if (from == 1) {

                if (mandal.equalsIgnoreCase("")
                        || mandal.equalsIgnoreCase("0")
                        || mandal.equalsIgnoreCase(null)) {
                    return;
                }

                String jsonToArray = mandal;
                JSONArray villageData = jsonObject.getJSONArray(jsonToArray);

                if (villageData.length() > 0) {
                    gpSubOptions.clear();
                    for (int i = 0; i < villageData.length(); i++) {
                        JSONObject hJsonObject = villageData.getJSONObject(i);
                        String name = hJsonObject.getString("SECRETARIAT_NAME");
                        String optionsId = hJsonObject.getString("SECRETARIAT_CODE");
                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            gpSubOptions.add(pojo);
                        }
                    }

                    gpSubOptions.size();

                } else {
                    Toast.makeText(this, "Secretariat list is empty", Toast.LENGTH_SHORT).show();
                }
            } else {

                if (mandal2Id.equalsIgnoreCase("")
                        || mandal2Id.equalsIgnoreCase("0")
                        || mandal2Id.equalsIgnoreCase(null)) {
                    return;
                }

                String jsonToArray = mandal2Id;
                JSONArray villageData = jsonObject.getJSONArray(jsonToArray);
                if (villageData.length() > 0) {
                    gp2Options.clear();

                    for (int i = 0; i < villageData.length(); i++) {
                        JSONObject hJsonObject = villageData.getJSONObject(i);
                        String name = hJsonObject.getString("SECRETARIAT_NAME");
                        String optionsId = hJsonObject.getString("SECRETARIAT_CODE");
                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            gp2Options.add(pojo);
                        }
                    }

                    gp2Options.size();
                } else {
                    Toast.makeText(this, "Secretariat list is empty", Toast.LENGTH_SHORT).show();
                }
            }


        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

}
