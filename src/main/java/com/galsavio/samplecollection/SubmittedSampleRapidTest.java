/*
 * Shows a searchable list of submitted samples whose kind comes from the launching intent's
 * "index" extra. loadSamples turns that list type into a title and a request flag. It adds the
 * user, paging position and search text, then hands the request to ApiClient with a
 * SamplesCallback carrying the index and numeric offset. The first page loads in onCreate, and the
 * search button reloads from position 0. Helper classes reach back in through the static
 * runFetchTask and requestSamples. Pressing back reopens MainActivity.
 */
package com.galsavio.samplecollection;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsavio.samplecollection.adapter.SamplesListAdapter;
import com.galsavio.samplecollection.model.SampleItem;
import com.galsavio.samplecollection.network.ApiClient;
import com.galsavio.samplecollection.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import static com.galsavio.samplecollection.utils.AppUtils.isNetworkAvailable;
import static com.galsavio.samplecollection.utils.AppUtils.randomString;
import static com.galsavio.samplecollection.utils.AppUtils.showToast;

public class SubmittedSampleRapidTest extends AppCompatActivity {
    /**
     * "0" completed collections, "1" all rapid tests, "2" RT-PCR data, "3" rapid tests waiting for
     * results; any other value sends only the common parameters.
     */
    public String listType = "";
    public ArrayList<SampleItem> samples = new ArrayList<>();
    public SamplesListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public int pageSize = 10;
    public SessionManager prefs;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    @BindView(R.id.RvSamplesRapid)
    public RecyclerView RvSamplesRapid;
    @BindView(R.id.EtSearch)
    public EditText EtSearch;
    @BindView(R.id.TvNoDATA)
    public TextView TvNoDATA;
    @BindView(R.id.LLNOData)
    public LinearLayout LLNOData;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.LLSearch)
    public LinearLayout LLSearch;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

        setContentView(R.layout.activity_submitted_sample_rapid_test);

        ButterKnife.bind(this);

        prefs = new SessionManager(this);
        Intent intent = getIntent();
        if (intent != null)
        {
            // A missing extra makes listType null, so loadSamples throws on equalsIgnoreCase and
            // its catch only prints the error.
            listType = intent.getStringExtra("index");
            // The first page starts at position "0" with index "0".
            loadSamples("0", "0");
        }
        // The watcher is attached after the first load, so that load always sends the empty
        // initial search text.
        EtSearch.addTextChangedListener(new SearchWatcher(this));
    }

    // Entry point for the helper classes of this screen
    public static void runFetchTask(SubmittedSampleRapidTest activity)
    {
        // Starts a new SamplesFetchTask for the given activity on each call.
        new SamplesFetchTask(activity).execute();
    }

    // Entry point for the helper classes of this screen
    public static void requestSamples(SubmittedSampleRapidTest activity, String position, String index)
    {
        activity.loadSamples(position, index);
    }

    /**
     * position is a decimal offset string; a non-numeric value throws in parseInt, the outer catch
     * prints it and no request is sent.
     */
    public final void loadSamples(String position, String index)
    {
        try
        {
            HashMap<String, String> params = new LinkedHashMap<>();

            // A fresh six-character uid is generated on every call.
            String uid = randomString(6);

            if (isNetworkAvailable(getApplicationContext()))
            {
                if (!listType.equalsIgnoreCase("0"))
                {
                    if (listType.equalsIgnoreCase("1"))
                    {
                        TvTitle.setText("Completed Rapid Antigen Test");
                        params.put("getSamplesData", "true");
                        // Types "1" and "3" share getSamplesData and differ only in index, "all"
                        // versus "waiting".
                        params.put("index", "all");
                    }
                    else if (listType.equalsIgnoreCase("2"))
                    {
                        TvTitle.setText("Rtpcr recommanded");
                        params.put("getRTPCRData", "true");
                    }
                    else if (listType.equalsIgnoreCase("3"))
                    {
                        TvTitle.setText("Rapid Antigen Result Declaration");
                        params.put("getSamplesData", "true");
                        params.put("index", "waiting");
                    }
                }
                else
                {
                    TvTitle.setText("Completed Sample Collection");
                    params.put("getSamplesInfo", "true");
                }
                // The common parameters follow the type flag, and the LinkedHashMap keeps that
                // insertion order.
                params.put("uid", uid);
                params.put("username", prefs.getString("MoAp_Username"));
                params.put("mobile", prefs.getString("MoAp_Mobile"));
                params.put("position", position);
                // The current search box text goes out on every load, so an unsearched load sends
                // an empty string.
                params.put("search", EtSearch.getText().toString());

                int offsetValue = Integer.parseInt(position);

                if (isNetworkAvailable(SubmittedSampleRapidTest.this))
                {
                    // The offset is also passed as an int so the callback can tell the first page
                    // from later ones; "show" is the progress mode.
                    ApiClient.sendRequest(new SamplesCallback(SubmittedSampleRapidTest.this, index, offsetValue),
                            "https://samples.example:4008/sample_collection/mobile_1.php?",
                            params, SubmittedSampleRapidTest.this, "show");

                }
                else
                {
                    showToast(getApplicationContext(), "Need internet connection");
                }
            }
            else
            {
                showToast(getApplicationContext(), "need internet connection");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.BtnSearch)
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.BtnSearch:

                String search = EtSearch.getText().toString();

                // An empty box shows a toast instead of reloading, so the button never clears an
                // active search.
                if (!(search.isEmpty()) && !(search.equalsIgnoreCase("")))
                {
                    loadSamples("0","0");
                }
                else
                {
                    showToast(getApplicationContext(), "Please enter search word");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first event of a held key is handled: it closes this screen and opens
        // MainActivity. All keys return false without calling super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
        {
            finish();
            startActivity(new Intent(SubmittedSampleRapidTest.this, MainActivity.class));
        }
        return false;
    }
}
