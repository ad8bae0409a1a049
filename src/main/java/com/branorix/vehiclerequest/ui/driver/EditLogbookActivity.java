/*
 * Edit form for one ride's logbook. onCreate passes the "rideId" extra to LogbookViewModel and
 * observes three streams: the logbook fills the four fields, done landings unlock arrival mileage,
 * and done boardings unlock departure mileage. Save parses the fields back into the loaded
 * Logbook, and save() watches the update until it succeeds, which closes the screen, or fails,
 * which shows the message.
 */
package com.branorix.vehiclerequest.ui.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.core.Status;
import com.branorix.vehiclerequest.domain.model.Boarding;
import com.branorix.vehiclerequest.domain.model.Landing;
import com.branorix.vehiclerequest.domain.model.Logbook;

import java.util.Collections;
import java.util.List;

public class EditLogbookActivity extends AppCompatActivity {

    EditText etDepartureMileage;
    EditText etArrivalMileage;
    EditText etFuelVolume;
    EditText etComment;

    Button btnSave;

    ProgressBar progressBar;
    ProgressBar topProgressBar;

    LogbookViewModel viewModel;

    /**
     * The last logbook received, null until data first arrives; Save edits this object in place.
     */
    Logbook logbook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_logbook);

        // Init view
        etDepartureMileage = findViewById(R.id.departure_mileage);
        etArrivalMileage = findViewById(R.id.arrival_mileage);
        etFuelVolume = findViewById(R.id.fue_volume);
        etComment = findViewById(R.id.comment);

        btnSave = findViewById(R.id.btn_save);

        progressBar = findViewById(R.id.progress_bar);
        topProgressBar = findViewById(R.id.top_progress_bar);

        // View model
        viewModel = new ViewModelProvider(this).get(LogbookViewModel.class);

        // Get ride id
        int rideId = getIntent().getIntExtra("rideId", 0);

        // Observers
        viewModel.setRideId(rideId);
        // The id is set before observing; a missing "rideId" extra gives 0, which is not null and
        // so still reaches the repository queries.
        viewModel.getLogbook().observe(this, logbookResource -> {
            boolean isProgressVisible = logbookResource != null && logbookResource.status == Status.LOADING;
            topProgressBar.setVisibility(isProgressVisible ? View.VISIBLE : View.GONE);

            // Data can come with any status, so a LOADING emission carrying data already fills the
            // form; each such emission rewrites all four fields and the logbook reference.
            if (logbookResource != null && logbookResource.data != null) {
                logbook = logbookResource.data;
                etDepartureMileage.setText(logbook.getDepartureMileage() + "");
                etArrivalMileage.setText(logbook.getArrivalMileage() + "");
                etFuelVolume.setText(logbook.getFuelVolume() + "");
                etComment.setText(logbook.getComment());
            }
        });

        // Observe landings
        viewModel.getLandings().observe(this, resource -> {
            boolean isEnabled = false;
            // A null resource or null data counts as no landings, which leaves arrival mileage
            // disabled.
            List<Landing> landings = resource != null && resource.data != null ?
                    resource.data : Collections.emptyList();
            // One done landing is enough: for landings [not done, done] the loop sets isEnabled on
            // the second and stops.
            for (Landing landing : landings) {
                if (landing.isDone()) {
                    isEnabled = true;
                    break;
                }
            }
            etArrivalMileage.setEnabled(isEnabled);
        });

        // Observe boardings
        viewModel.getBoardings().observe(this, resource -> {
            boolean isEnabled = false;
            List<Boarding> boardings = resource != null && resource.data != null ?
                    resource.data : Collections.emptyList();
            for (Boarding boarding : boardings) {
                if (boarding.isDone()) {
                    isEnabled = true;
                    break;
                }
            }
            // Departure mileage follows the same rule with boardings: editable only while at least
            // one boarding is done.
            etDepartureMileage.setEnabled(isEnabled);
        });

        btnSave.setOnClickListener(view -> {
            // Save does nothing until a logbook has loaded.
            if (logbook == null) return;
            // The loaded Logbook is changed in place, then sent whole to updateLogbook. An empty
            // or non-numeric mileage or fuel volume sends nothing.
            try {
                // The setters run in order, so if departure or fuel parsing fails, the values
                // parsed before it are already written into logbook.
                logbook.setArrivalMileage(Integer.parseInt(etArrivalMileage.getText().toString()));
                logbook.setDepartureMileage(Integer.parseInt(etDepartureMileage.getText().toString()));
                logbook.setFuelVolume(Integer.parseInt(etFuelVolume.getText().toString()));
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid number", Toast.LENGTH_SHORT).show();
                return;
            }
            logbook.setComment(etComment.getText().toString());
            save();
        });
    }

    private void save() {
        // The returned LiveData is observed with the activity's lifecycle, so the observer also
        // goes when the activity is destroyed.
        LiveData<Resource<Logbook>> saveLiveData = viewModel.updateLogbook(logbook);
        // An anonymous Observer rather than a lambda lets removeObserver(this) refer to the
        // observer; inside a lambda, this would be the activity.
        saveLiveData.observe(this, new Observer<Resource<Logbook>>() {
            @Override
            public void onChanged(Resource<Logbook> resource) {
                if (resource == null) return;
                boolean isProgress = resource.status == Status.LOADING;
                progressBar.setVisibility(isProgress ? View.VISIBLE : View.GONE);
                // Disabling Save while LOADING stops a second update from starting during the
                // first.
                btnSave.setEnabled(!isProgress);
                if (resource.status == Status.SUCCESS) {
                    Toast.makeText(EditLogbookActivity.this, "Changes saved", Toast.LENGTH_SHORT).show();
                    // The observer is removed on SUCCESS or ERROR so later emissions from this
                    // request are ignored; after ERROR the form stays open for another try.
                    saveLiveData.removeObserver(this);
                    EditLogbookActivity.this.finish();
                } else if (resource.status == Status.ERROR) {
                    Toast.makeText(EditLogbookActivity.this, resource.message, Toast.LENGTH_SHORT).show();
                    saveLiveData.removeObserver(this);
                }
            }
        });
    }
}
