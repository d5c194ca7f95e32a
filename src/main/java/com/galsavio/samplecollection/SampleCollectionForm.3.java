package com.galsavio.samplecollection;

import app.tools.PermissionHelper;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.common.app.util.SessionManager;
import com.common.app.util.AppUtils;
import com.common.app.network.ApiCallback;
import com.common.app.network.ApiClient;
import com.common.app.model.IdNamePair;
import c.d.a.a.c.j.d_2;
import c.d.a.a.c.j.e_2;
import app.datepicker.model.g;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import org.json.JSONObject;

import static android.graphics.Bitmap.CompressFormat.JPEG;

public class SampleCollectionForm extends AppCompatActivity implements g.b_2, d_2, e_2 {
    @BindView(R.id.Img)
    public ImageView Img;
    @BindView(R.id.LLImg)
    public LinearLayout LLImg;
    @BindView(R.id.SAbdominalPain)
    public TextView SAbdominalPain;
    @BindView(R.id.SBodyAche)
    public TextView SBodyAche;
    @BindView(R.id.SChestPain)
    public TextView SChestPain;
    @BindView(R.id.SCough)
    public TextView SCough;
    @BindView(R.id.SDiaria)
    public TextView SDiaria;
    @BindView(R.id.SFever)
    public TextView SFever;
    @BindView(R.id.SHaemoptysis)
    public TextView SHaemoptysis;
    @BindView(R.id.SNasalDischarge)
    public TextView SNasalDischarge;
    @BindView(R.id.SNausea)
    public TextView SNausea;
    @BindView(R.id.SOther)
    public TextView SOther;
    @BindView(R.id.SShortnessBreathe)
    public TextView SShortnessBreathe;
    @BindView(R.id.SSorethroat)
    public TextView SSorethroat;
    @BindView(R.id.SSputum)
    public TextView SSputum;
    @BindView(R.id.SVomting)
    public TextView SVomting;
    @BindView(R.id.TvFirstSymtom)
    public TextView TvFirstSymtom;
    @BindView(R.id.TvSymptomsAll)
    public TextView TvSymptomsAll;
    @BindView(R.id.TvSymptomsNone)
    public TextView TvSymptomsNone;
    public SessionManager prefs;
    public String district = "",mandal = "";
    public String patientPhone = "",gpId = "",pincodeValue = "",collectionType = "",containmentArea = "",symptomNote = "";
    public ArrayList<String> optionNames = new ArrayList<String>();
    public ArrayList<IdNamePair> hospitalOptions = new ArrayList<>(),diagnosisOptions = new ArrayList<>(),containmentOptions = new ArrayList<>();
    public String imageName = "",captureFileName= "";


    // Toggles a symptom chip; "SymptomsNone" and "SymptomsAll" reset every other chip
    public final void selectSymptom(TextView textView, String symptomMain) {
        if (symptomMain.equalsIgnoreCase("SymptomsNone")) {
            optionNames.clear();
            optionNames.add(symptomMain);
            hospitalOptions.clear();
            TvFirstSymtom.setText("");
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackground(getResources().getDrawable(R.drawable.rounded_red));
            TvSymptomsAll.setTextColor(getResources().getColor(R.color.quantum_grey900));
            TvSymptomsAll.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SFever.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SFever.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SSorethroat.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SSorethroat.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SCough.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SCough.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SDiaria.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SDiaria.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SSputum.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SSputum.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SNausea.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SNausea.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SAbdominalPain.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SAbdominalPain.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SVomting.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SVomting.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SHaemoptysis.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SHaemoptysis.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SNasalDischarge.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SNasalDischarge.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SBodyAche.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SBodyAche.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SShortnessBreathe.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SShortnessBreathe.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SChestPain.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SChestPain.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SOther.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SOther.setBackground(getResources().getDrawable(R.drawable.border_grey));
        }
        else if (symptomMain.equalsIgnoreCase("SymptomsAll")) {
            optionNames.clear();
            optionNames.add(symptomMain);
            try {
                hospitalOptions.clear();
                IdNamePair idNamePair = new IdNamePair();
                idNamePair.id = "1";
                idNamePair.name = "Fever";
                hospitalOptions.add(idNamePair);

                IdNamePair idNamePair1 = new IdNamePair();
                idNamePair1.id = "1";
                idNamePair1.name = "Sorethroat";
                hospitalOptions.add(idNamePair1);

                IdNamePair idNamePair2 = new IdNamePair();
                idNamePair2.id = "1";
                idNamePair2.name = "Cough";
                hospitalOptions.add(idNamePair2);

                hospitalOptions.add(idNamePair1);

                IdNamePair idNamePair3 = new IdNamePair();
                idNamePair3.id = "1";
                idNamePair3.name = "Sputum";
                hospitalOptions.add(idNamePair3);

                IdNamePair idNamePair4 = new IdNamePair();
                idNamePair4.id = "1";
                idNamePair4.name = "Nausea";
                hospitalOptions.add(idNamePair4);

                IdNamePair idNamePair5 = new IdNamePair();
                idNamePair5.id = "1";
                idNamePair5.name = "AbdominalPain";
                hospitalOptions.add(idNamePair5);

                IdNamePair idNamePair6 = new IdNamePair();
                idNamePair6.id = "1";
                idNamePair6.name = "Vomting";
                hospitalOptions.add(idNamePair6);

                IdNamePair idNamePair7 = new IdNamePair();
                idNamePair7.id = "1";
                idNamePair7.name = "Haemoptysis";
                hospitalOptions.add(idNamePair7);

                IdNamePair idNamePair8 = new IdNamePair();
                idNamePair8.id = "1";
                idNamePair8.name = "NasalDischarge";
                hospitalOptions.add(idNamePair8);

                IdNamePair idNamePair9 = new IdNamePair();
                idNamePair9.id = "1";
                idNamePair9.name = "BodyAche";
                hospitalOptions.add(idNamePair9);

                IdNamePair idNamePair10 = new IdNamePair();
                idNamePair10.id = "1";
                idNamePair10.name = "ShortnessBreathe";
                hospitalOptions.add(idNamePair10);

                IdNamePair idNamePair11 = new IdNamePair();
                idNamePair11.id = "1";
                idNamePair11.name = "ChestPain";
                hospitalOptions.add(idNamePair11);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackground(getResources().getDrawable(R.drawable.rounded_dark_green));
            TvSymptomsNone.setTextColor(getResources().getColor(R.color.quantum_grey900));
            TvSymptomsNone.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SFever.setTextColor(getResources().getColor(R.color.white));
            SFever.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SSorethroat.setTextColor(getResources().getColor(R.color.white));
            SSorethroat.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SCough.setTextColor(getResources().getColor(R.color.white));
            SCough.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SDiaria.setTextColor(getResources().getColor(R.color.white));
            SDiaria.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SSputum.setTextColor(getResources().getColor(R.color.white));
            SSputum.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SNausea.setTextColor(getResources().getColor(R.color.white));
            SNausea.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SAbdominalPain.setTextColor(getResources().getColor(R.color.white));
            SAbdominalPain.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SVomting.setTextColor(getResources().getColor(R.color.white));
            SVomting.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SHaemoptysis.setTextColor(getResources().getColor(R.color.white));
            SHaemoptysis.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SNasalDischarge.setTextColor(getResources().getColor(R.color.white));
            SNasalDischarge.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SBodyAche.setTextColor(getResources().getColor(R.color.white));
            SBodyAche.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SShortnessBreathe.setTextColor(getResources().getColor(R.color.white));
            SShortnessBreathe.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SChestPain.setTextColor(getResources().getColor(R.color.white));
            SChestPain.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SOther.setTextColor(getResources().getColor(R.color.white));
            SOther.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
        } else {
            if (optionNames.contains("SymptomsNone")) {
                optionNames.remove("SymptomsNone");
                TvSymptomsNone.setTextColor(getResources().getColor(R.color.quantum_grey900));
                TvSymptomsNone.setBackground(getResources().getDrawable(R.drawable.border_grey));
            }
            if (optionNames.contains("SymptomsAll")) {
                optionNames.remove("SymptomsAll");
                TvSymptomsAll.setTextColor(getResources().getColor(R.color.quantum_grey900));
                TvSymptomsAll.setBackground(getResources().getDrawable(R.drawable.border_grey));
            }
            if (optionNames.contains(symptomMain)) {
                optionNames.remove(symptomMain);
                for (int index = hospitalOptions.size() - 1; index >= 0; index--) {
                    if (symptomMain.equals(hospitalOptions.get(index).name)) {
                        hospitalOptions.remove(index);
                    }
                }
                textView.setTextColor(getResources().getColor(R.color.quantum_grey900));
                textView.setBackground(getResources().getDrawable(R.drawable.border_grey));
            } else {
                IdNamePair idNamePair = new IdNamePair();
                idNamePair.id = "1";
                idNamePair.name = symptomMain;
                hospitalOptions.add(idNamePair);

                optionNames.add(symptomMain);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            }
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                String file_name = prefs.getString("mrfile_name");
                File imgFile = new  File(Environment.getExternalStorageDirectory()+"/mo/");
                if(!imgFile.exists()) {
                    imgFile.mkdirs();
                    imgFile.getName();
                }
                captureFileName = prefs.getString("mrtag");
                prefs.getString("selection");
                File file = new File(Environment.getExternalStorageDirectory()+"/monew/", captureFileName+".jpg");
                Bitmap.CompressFormat format = JPEG;
                String directoryPath = getCacheDir().getPath() + File.separator + "images";
                FileOutputStream out = null;
                Bitmap.CompressFormat format2 = JPEG;
                String filePath = (String) (Environment.getExternalStorageDirectory() + "/mo" + "/") + File.separator + file_name;
                File file1 = new File(filePath);
                File parentFile = file1.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                try {
                    out = new FileOutputStream(filePath);
                    PermissionHelper.loadScaledBitmap(file, 640, 480).compress(format2, 75, out);
                } catch (Throwable th) {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                    throw th;
                }
                out.flush();
                out.close();
                File file2 = new File(filePath);
                String filePath1 = (String) (Environment.getExternalStorageDirectory() + "/mo" + "/") + file2.getName();
                HashMap<String, String> params = new LinkedHashMap<>();
                Context ctx = getApplicationContext();
                Bitmap.CompressFormat format3 = JPEG;
                String directoryPath1 = ctx.getCacheDir().getPath() + File.separator + "images";
                Bitmap bitmap1 = PermissionHelper.loadScaledBitmap(file2, 612, 816);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap1.compress(JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                String image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                params.put("filename", file2.getName());
                params.put("filepath", filePath1);
                params.put("username", prefs.getString("MoAp_Username"));
                params.put("image", image);
                params.put("uploadFile1", "true");
                if (AppUtils.isNetworkAvailable(this)) {
                    ApiClient.postRequest(new ApiCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            try {
                                AppUtils.showToast(getApplicationContext(), "image uploaded");
                                AppUtils.showToast(getApplicationContext(), "image/video upload is successfull");
                                String path = response.getString("filepath");
                                LLImg.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                                imageName = file2.getName();
                                Glide.with(SampleCollectionForm.this).load(path).centerCrop().placeholder(R.mipmap.newloading).into(Img);
                                File file = new  File(Environment.getExternalStorageDirectory()+"/mo" + "/" +response.getString("filepath"));
                                if(file.exists() && isInsideFolder(new File(Environment.getExternalStorageDirectory()+"/mo"), file)) {
                                    file.delete();
                                }
                                file = new  File(Environment.getExternalStorageDirectory()+"/monew" + "/" +response.getString("filepath"));
                                if(file.exists() && isInsideFolder(new File(Environment.getExternalStorageDirectory()+"/monew"), file)) {
                                    file.delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSessionExpired(String message) {
                            prefs.clearSession();
                            finish();
                            startActivity(new Intent(SampleCollectionForm.this, LoginActivity.class));
                        }

                        @Override
                        public void onFailure(JSONObject response) {
                            AppUtils.showToast(getApplicationContext(), "Image uploading failed");
                        }

                        @Override
                        public void onError(String error) {
                            AppUtils.showToast(getApplicationContext(), error);
                        }

                        @Override
                        public void onWarning(String message) {
                            AppUtils.showToast(getApplicationContext(), message);
                        }
                    }, "http://samples.example:4008/sample_collection/mobile_1.php?", params, this, "show");
                } else {
                    AppUtils.showToast(getApplicationContext(), "Need internet connection");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(getApplicationContext(), e.getMessage());
            }
        }
    }

    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(folderPath);
    }

}
