/*
 * Builds a ride request from a form and submits it through CreateRideViewModel. onCreate binds the
 * views, fills the place and office spinners from the view model's LiveData, and wires the date
 * and time pickers and a passenger picker; these write into TextViews and the passengers list. The
 * request button runs createRide. It gets a Ride from validateRide, puts the instigator's id ahead
 * of the chosen passengers' ids, hands both to the view model, and watches the creation result
 * until it succeeds, which closes the activity, or fails, which shows a toast. Dates and times
 * pass from the pickers to validateRide only as text, so the picker formats must stay parseable by
 * the pattern used there.
 */
package com.branorix.vehiclerequest.ui.passenger;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.core.Status;
import com.branorix.vehiclerequest.domain.model.Office;
import com.branorix.vehiclerequest.domain.model.Place;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.ui.common.SearchUserFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CreateRideActivity extends AppCompatActivity {

    /**
     * Caps only the passengers picked in the dialog; the instigator is added later in createRide.
     * A request therefore carries at most four ids: three passengers plus the instigator.
     */
    private static final int MAX_PASSENGERS = 3;
    /**
     * Entry 0 is a placeholder that validateRide rejects by comparing the text. The other entries
     * go into the Ride's type exactly as shown.
     */
    String[] rideTypes = {"Choose a type", "Official", "Private"};

    CreateRideViewModel viewModel;
    User instigator;
    PassengersAdapter passengersAdapter;
    /**
     * Handed to PassengersAdapter in initPassengerRecyclerView. Each insert here is reported to
     * that adapter with notifyItemInserted so the list on screen stays in step.
     */
    ArrayList<User> passengers;
    ArrayAdapter<Place> fromArrayAdapter;
    ArrayAdapter<Place> toArrayAdapter;
    ArrayAdapter<Office> officeArrayAdapter;

    EditText etTitle;
    Spinner spinnerTo;
    Spinner spinnerFrom;
    Spinner spinnerType;
    Spinner spinnerChooseOffice;
    CheckBox checkboxDefaultOffice;
    RadioButton radioOneWay;
    RadioButton radioTwoWay;
    TextView chooseStartDate;
    TextView chooseStartTime;
    TextView chooseEndDate;
    TextView chooseEndTime;
    EditText etComment;
    Button btnAddPassenger;
    Button btnCreateRide;
    ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ride);
        viewModel = new ViewModelProvider(this).get(CreateRideViewModel.class);
        // The instigator arrives asynchronously and stays null until the first emission with data;
        // later emissions without data keep it. validateRide, createRide and the passenger
        // callback all read it.
        viewModel.getInstigator().observe(this, userResource -> {
            if(userResource != null && userResource.data != null) {
                instigator = userResource.data;
            }
        });
        // Order matters. viewBinding must find the spinners before intiSpinnerAdapters attaches
        // adapters to them. initPassengerRecyclerView creates the passengers list that the
        // add-passenger listener reads.
        viewBinding();
        intiSpinnerAdapters();
        initPassengerRecyclerView();

        chooseStartDate.setOnClickListener( it -> {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Opens on today's date. The chosen day is formatted as a medium US-English date, with
            // month abbreviation, day and year, which matches the "MMM dd, yyyy" part of
            // validateRide's pattern.
            DatePickerDialog dialogDatePicker = new DatePickerDialog(CreateRideActivity.this,
                    (datePicker, yearVal, month1, dayOfMonth) -> {
                        Calendar cal = Calendar.getInstance();
                        // Only the year, month and day are replaced; the current time of day is
                        // left in cal, but the date-only format ignores it.
                        cal.set(yearVal, month1, dayOfMonth);
                        DateFormat dateFormat = DateFormat.getDateInstance(
                                DateFormat.MEDIUM,
                                new Locale("en", "US")
                        );
                        String dateStr = dateFormat.format(cal.getTime());
                        chooseStartDate.setText(dateStr);
                    }, year, month, day);
            // Blocks past days only. An earlier time on today's date can still be entered and is
            // rejected later by validateRide's check against now.
            dialogDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
            dialogDatePicker.show();
        });

        chooseStartTime.setOnClickListener( view -> {
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(
                    view.getContext(),
                    (timePicker, hourOfDay, minute1) -> {
                        // Zero-pads both parts into 24-hour HH:mm text, so hour 9 and minute 5
                        // become "09:05". This matches the HH:mm part of validateRide's pattern.
                        String hourStr = (hourOfDay < 10? "0": "") + hourOfDay;
                        String minuteStr = (minute1 < 10? "0": "") + minute1;
                        chooseStartTime.setText(hourStr + ":" + minuteStr);
                    },
                    hour, minute, true);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        });

        // Works like the start-date picker. Its minimum is also today rather than the chosen start
        // date, so validateRide alone checks that the arrival comes after the departure.
        chooseEndDate.setOnClickListener( it -> {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dialogDatePicker = new DatePickerDialog(CreateRideActivity.this,
                    (datePicker, yearVal, month1, dayOfMonth) -> {
                        Calendar cal = Calendar.getInstance();
                        cal.set(yearVal, month1, dayOfMonth);
                        DateFormat dateFormat = DateFormat.getDateInstance(
                                DateFormat.MEDIUM,
                                new Locale("en", "US")
                        );
                        String dateStr = dateFormat.format(cal.getTime());
                        chooseEndDate.setText(dateStr);
                    }, year, month, day);
            dialogDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
            dialogDatePicker.show();
        });

        chooseEndTime.setOnClickListener( view -> {
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(
                    view.getContext(),
                    (timePicker, hourOfDay, minute1) -> {
                        String hourStr = (hourOfDay < 10? "0": "") + hourOfDay;
                        String minuteStr = (minute1 < 10? "0": "") + minute1;
                        chooseEndTime.setText(hourStr+":"+minuteStr);
                    },
                    hour, minute, true);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        });

        btnAddPassenger.setOnClickListener( view -> {
            // Checked before the dialog opens, so a full list never shows the search dialog.
            if (passengers.size() >= MAX_PASSENGERS) {
                Toast.makeText(this, "Too much passengers", Toast.LENGTH_SHORT).show();
                return;
            }

            FragmentManager fragmentManager = this.getSupportFragmentManager();
            final SearchUserFragment f = new SearchUserFragment();
            f.setUserClickCallback( it -> {
                User u = null;
                // Looks for a passenger already in the list with the same id; u stays null when
                // there is none.
                for (int i = 0; i < passengers.size(); i++) {
                    if (it.getId() == passengers.get(i).getId()) {
                        u = passengers.get(i);
                        break;
                    }
                }
                // The instigator is excluded because createRide always puts their id first. Both
                // rejected cases, and a pick before the instigator has loaded, just close the
                // dialog without a message.
                if (instigator != null && it.getId() != instigator.getId() && u == null) {
                    // New passengers go to the top of the list. The adapter is told about position
                    // 0 so it animates just that row.
                    passengers.add(0, it);
                    f.dismiss();
                    passengersAdapter.notifyItemInserted(0);
                } else {
                    f.dismiss();
                }
            });
            f.show(fragmentManager, "search_user");
        });

        btnCreateRide.setOnClickListener( view -> {
            this.createRide();
        });
    }

    /**
     * The office spinner starts disabled whatever the checkbox's first state is. After that, the
     * checkbox listener keeps it enabled exactly while the box is unchecked.
     */
    private void viewBinding() {
        etTitle = findViewById(R.id.title);
        spinnerFrom = findViewById(R.id.spinnerFrom);
        spinnerTo = findViewById(R.id.spinnerTo);
        checkboxDefaultOffice = findViewById(R.id.checkboxDefaultOffice);
        spinnerChooseOffice = findViewById(R.id.spinnerChooseOffice);
        spinnerChooseOffice.setEnabled(false);
        spinnerType = findViewById(R.id.spinnerRideType);
        radioOneWay = findViewById(R.id.radio_one_way);
        radioTwoWay = findViewById(R.id.radio_two_way);
        chooseStartDate = findViewById(R.id.chooseStartDate);
        chooseStartTime = findViewById(R.id.chooseStartTime);
        chooseEndDate = findViewById(R.id.chooseEndDate);
        chooseEndTime = findViewById(R.id.chooseEndTime);
        etComment = findViewById(R.id.comment);
        btnAddPassenger = findViewById(R.id.btnAddPassenger);
        btnCreateRide = findViewById(R.id.btnRequest);
        progressBar = findViewById(R.id.progress_bar);

        checkboxDefaultOffice.setOnCheckedChangeListener( (buttonView, isChecked) -> {
            spinnerChooseOffice.setEnabled(!isChecked);
        });
    }

    /**
     * Checks that the instigator has loaded, then the fields in form order, and toasts only the
     * first failure. Returns null on any failure, otherwise a new "Pending" Ride.
     */
    private Ride validateRide() {
        String title = etTitle.getText().toString().trim();
        Place  from  = (Place)    spinnerFrom.getSelectedItem();
        Place  to    = (Place)    spinnerTo.getSelectedItem();
        // Never null here, because spinnerType's adapter is always filled from rideTypes.
        String type  = spinnerType.getSelectedItem().toString();
        String start = chooseStartDate.getText().toString();
        String depart = chooseStartTime.getText().toString();
        String end   = chooseEndDate.getText().toString();
        String arrive = chooseEndTime.getText().toString();
        String myComment = etComment.getText().toString().trim();
        if (instigator == null) {
            Toast.makeText(this, "User not loaded yet", Toast.LENGTH_SHORT).show();
            return null;
        }
        Integer office = null;
        // A checked box uses the instigator's own office. Otherwise the spinner choice is used,
        // and its placeholder, or no choice while offices are not loaded, is rejected by the id
        // check below.
        if (checkboxDefaultOffice.isChecked()) {
            office = instigator.getOfficeId();
        } else if (spinnerChooseOffice.getSelectedItem() != null) office = ((Office)spinnerChooseOffice.getSelectedItem()).getId();
        // Anything other than a checked one-way button, including neither button checked, gives
        // "Two way".
        String direction = radioOneWay.isChecked()? "One way": "Two way";

        if (title.length() == 0) {
            Toast.makeText(this, "Empty title", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Id 0 is treated as the "Choose place" placeholder added when places load. No selection
        // means places are not loaded.
        if (from == null || from.getId() == 0) {
            Toast.makeText(this, "Please choose origin (From)", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (to == null || to.getId() == 0) {
            Toast.makeText(this, "Please choose destination", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Uses Place.equals, which runs only after both places have passed the placeholder checks.
        if (from.equals(to)) {
            Toast.makeText(this, "The origin must be different from the destination", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (type.length() == 0 || type.equals(rideTypes[0])) {
            Toast.makeText(this, "Please choose type", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (start.length() == 0) {
            Toast.makeText(this, "Please pick start date", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (depart.length() == 0) {
            Toast.makeText(this, "Please pick start time", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (end.length() == 0) {
            Toast.makeText(this, "Please pick end date", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (arrive.length() == 0) {
            Toast.makeText(this, "Please pick end time", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Also catches a null or 0 default office taken from the instigator when the checkbox is
        // checked.
        if (office == null || office == 0) {
            Toast.makeText(this, "Please choose an office", Toast.LENGTH_SHORT).show();
            return null;
        }
        Date departureDate, arrivalDate;
        // The parsed text is the picker's date, a space, then the HH:mm time, so both picker
        // formats must keep fitting this pattern.
        String dateFormat = "MMM dd, yyyy HH:mm";
        SimpleDateFormat f = new SimpleDateFormat(dateFormat, Locale.US);
        try {
            Date now = Calendar.getInstance().getTime();
            departureDate = f.parse(start + " " + depart);
            arrivalDate = f.parse(end + " " + arrive);
            // Departure must be strictly after now, and arrival strictly after departure. For
            // example, a start and end both at 10:00 on the same day is rejected as inconsistent.
            if (now.compareTo(departureDate) >= 0 || departureDate.compareTo(arrivalDate) >= 0) {
                Toast.makeText(this, "Inconsistent dates", Toast.LENGTH_SHORT).show();
                return null;
            }
        } catch (ParseException e) {
            Toast.makeText(this, "Invalid datetime format", Toast.LENGTH_SHORT).show();
            e.printStackTrace();

            return null;
        }
        // The Ride stores the place names, not their ids. The direction goes in as a tag, and the
        // request date is the time of validation.
        Ride ride = new Ride();
        ride.setTitle(title);
        ride.setFrom(from.getName());
        ride.setTo(to.getName());
        ride.setType(type);
        ride.setDepartureDate(departureDate);
        ride.setArrivalDate(arrivalDate);
        ride.setComment(myComment);
        ride.setStatus("Pending");
        ride.setUserId(instigator.getId());
        ride.setOfficeId(office);
        ride.addTag(direction);
        Calendar c = Calendar.getInstance();
        ride.setRequestDate(c.getTime());

        return ride;
    }

    /**
     * Does nothing beyond validateRide's toast if validation fails. Otherwise it starts the
     * request and attaches a one-off observer that drives the progress bar, the button and the
     * outcome.
     */
    void createRide() {
        Ride ride = validateRide();
        if (ride == null) return;

        List<Integer> passengerIds = new ArrayList<>();
        // instigator is non-null here because validateRide returns a Ride only after its
        // instigator check. The instigator's id always comes first, ahead of the picked
        // passengers.
        passengerIds.add(instigator.getId());
        for (User u:  passengers)
            passengerIds.add(u.getId());

        // The request is posted before observing. LiveData gives a newly active observer the
        // latest value, so the current result still arrives.
        viewModel.createRide(ride, passengerIds);
        Observer<Resource<Ride>> callback = new Observer<Resource<Ride>>() {
            @Override
            public void onChanged(Resource<Ride> rideResource) {
                if(rideResource == null) return;
                progressBar.setVisibility(
                        rideResource.status == Status.LOADING ? View.VISIBLE : View.GONE
                );
                // The button is disabled while loading, so a second request, and a second
                // observer, cannot start until this one finishes.
                btnCreateRide.setEnabled(rideResource.status != Status.LOADING);
                switch (rideResource.status) {
                    case SUCCESS: {
                        // The observer removes itself on either final status. Later emissions then
                        // cannot call finish or show the toast again, and the next tap attaches a
                        // fresh one.
                        viewModel.getCreationResult().removeObserver(this);
                        finish();
                    } break;

                    case ERROR: {
                        viewModel.getCreationResult().removeObserver(this);
                        Toast.makeText(
                                CreateRideActivity.this, rideResource.message, Toast.LENGTH_SHORT
                        ).show();
                    } break;
                }
            }
        };
        viewModel.getCreationResult().observe(this, callback);
    }

    /**
     * The place and office adapters start empty and are filled from the view model. Each data
     * emission clears them and adds a placeholder first, so index 0 is always the placeholder.
     */
    private void intiSpinnerAdapters() {
        fromArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        fromArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFrom.setAdapter(fromArrayAdapter);
        toArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        toArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTo.setAdapter(toArrayAdapter);
        // The type list is fixed, so this adapter is built straight from rideTypes and never
        // changes.
        ArrayAdapter<String> aAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rideTypes);
        aAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(aAdapter);
        officeArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);;
        officeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerChooseOffice.setAdapter(officeArrayAdapter);

        viewModel.getPlaces().observe(this, resource -> {
            if (resource != null && resource.data != null) {
                fromArrayAdapter.clear();
                toArrayAdapter.clear();
                // A single placeholder object is added to both the From and To adapters.
                Place p = new Place();
                p.setName("Choose place");
                fromArrayAdapter.add(p);
                toArrayAdapter.add(p);

                fromArrayAdapter.addAll(resource.data);
                toArrayAdapter.addAll(resource.data);
            }
            // Checked separately from the data. An ERROR emission that still carries data both
            // refreshes the spinners and shows the message.
            if (resource != null && resource.status == Status.ERROR) {
                Toast.makeText(
                        CreateRideActivity.this, resource.message, Toast.LENGTH_SHORT
                ).show();
            }
        });
        viewModel.getOffices().observe(this, resource -> {
            // Same clear-then-refill steps as places, with a placeholder named "Choose an office"
            // at index 0.
            if (resource != null && resource.data != null) {
                officeArrayAdapter.clear();
                Office o = new Office();
                o.setName("Choose an office");
                officeArrayAdapter.add(o);
                officeArrayAdapter.addAll(resource.data);
            }
            if (resource != null && resource.status == Status.ERROR) {
                Toast.makeText(
                        CreateRideActivity.this, resource.message, Toast.LENGTH_SHORT
                ).show();
            }
        });
    }

    /**
     * Creates the passengers list that the add-passenger and create-ride listeners read, so this
     * must run in onCreate before either can fire.
     */
    private void initPassengerRecyclerView() {
        RecyclerView passengersRecyclerView = findViewById(R.id.rv_passengers);
        passengers = new ArrayList<>();
        passengersAdapter = new PassengersAdapter(passengers);
        passengersRecyclerView.setAdapter(passengersAdapter);
        passengersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
