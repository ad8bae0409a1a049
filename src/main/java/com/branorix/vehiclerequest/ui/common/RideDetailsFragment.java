/*
 * Shows one ride and lets the user act on it according to their profile. The Ride passed to
 * create() is unpacked in onActivityCreated into ids on an activity-scoped RideDetailViewModel.
 * That view model's LiveData then fill the data binding and the passenger adapter. A fleet
 * manager's tap opens RideValidationActivity with display strings for the ride. A driver records
 * boarding or landing in one of two ways: scanning a QR code, whose result returns in
 * onActivityResult keyed by BOARDING_CODE or LANDING_CODE, or entering a passenger's credentials
 * in LoginAlertDialogFragment. Each one-shot update LiveData is observed only until it leaves
 * LOADING.
 */
package com.branorix.vehiclerequest.ui.common;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.ScannerActivity;
import com.branorix.vehiclerequest.binding.FragmentDataBindingComponent;
import com.branorix.vehiclerequest.databinding.RideDetailsFragmentBinding;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.core.Status;
import com.branorix.vehiclerequest.domain.model.Boarding;
import com.branorix.vehiclerequest.domain.model.Landing;
import com.branorix.vehiclerequest.domain.model.Office;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.Vehicle;
import com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails;
import com.branorix.vehiclerequest.ui.core.AutoClearedValue;
import com.branorix.vehiclerequest.ui.driver.EditLogbookActivity;
import com.branorix.vehiclerequest.ui.fleetmanager.RideValidationActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class RideDetailsFragment extends Fragment {

    /**
     * Argument key under which create() stores the serialized Ride and onActivityCreated reads it
     * back.
     */
    private static final String RIDE_KEY = "ride_key";
    /**
     * Request codes handed to the scanner so onActivityResult can tell a boarding scan from a
     * landing scan; the two values must stay distinct.
     */
    private static final int BOARDING_CODE = 1;
    private static final int LANDING_CODE = 2;

    /**
     * Set in onCreateView and read through get() by every handler, so no handler may run before
     * the view is created.
     */
    private AutoClearedValue<RideDetailsFragmentBinding> binding;
    /**
     * Set in initPassengersList; the validation handler reads its current items to build the
     * passenger id list.
     */
    private AutoClearedValue<UserListAdapter> adapter;
    private final DataBindingComponent dataBindingComponent = new FragmentDataBindingComponent(this);
    protected RideDetailViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RideDetailsFragmentBinding dataBinding = DataBindingUtil.inflate(
                inflater, R.layout.ride_details_fragment, container, false);
        binding = new AutoClearedValue<>(this, dataBinding);
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the host activity rather than to this fragment, so any other fragment of the
        // same activity that asks for RideDetailViewModel gets this same instance and its ids.
        viewModel = new ViewModelProvider(requireActivity()).get(RideDetailViewModel.class);

        // Parse arguments
        Bundle args = getArguments();
        // When the fragment was not built through create(), no ids are pushed, and the shared view
        // model keeps whatever ids it already held.
        if (args != null && args.containsKey(RIDE_KEY)) {
            // Only ids are pushed here; the Ride that the layout shows arrives later through the
            // getRide() observer.
            Ride ride = (Ride) args.getSerializable(RIDE_KEY);
            viewModel.setRideId(ride.getId());
            viewModel.setOfficeId(ride.getOfficeId());
            viewModel.setInstigatorId(ride.getUserId());
            viewModel.setVehicleId(ride.getVehicleId());
            viewModel.setDriverId(ride.getDriverId());
        }

        // The adapter must exist before initObservers runs, because the passengers observer calls
        // adapter.get().replace.
        initPassengersList();
        initObservers();
        initDriverMenu();
        initFleetManagerMenu();
    }

    private void initFleetManagerMenu() {
        // getProfile() must be non-null here, because equals is called on it; only the exact
        // string "Fleet Manager" shows the validation button.
        binding.get().setShowValidationBtn(viewModel.getProfile().equals("Fleet Manager"));

        binding.get().rideValidation.setOnClickListener(v -> {
            Date departureDate = binding.get().getRide().getDepartureDate();
            Date now = Calendar.getInstance().getTime();
            // A departure at or before the current instant counts as expired. For example, a
            // departure at 09:00 tapped at exactly 09:00 gives compareTo 0, so the "Request
            // expired" message is shown.
            if (now.compareTo(departureDate) >= 0) {
                Toast.makeText(getContext(), "Request expired", Toast.LENGTH_SHORT).show();
            } else {
                // Expiry is checked first, so an expired request with status "Merged" shows the
                // expiry message, not the merged one.
                if ("Merged".equals(binding.get().getRide().getStatus())) {
                    Toast.makeText(getContext(), "Merged request cannot be validated anymore", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(requireActivity(), RideValidationActivity.class);
                    intent.putExtra("ride", binding.get().getRide());
                    User instigator = binding.get().getInstigator();
                    // Each related entity that has not loaded yet is sent as "--", so the
                    // validation screen always receives a display string.
                    intent.putExtra("instigator", instigator == null ? "--" : instigator.getName());
                    Office office = binding.get().getOffice();
                    intent.putExtra("office", office == null ? "--" : office.getName());
                    DriverWithUserDetails driver = binding.get().getDriver();
                    intent.putExtra("driver", driver == null ? "--" : driver.toString());
                    Vehicle vehicle = binding.get().getVehicle();
                    intent.putExtra("vehicle", vehicle == null ? "--" : vehicle.toString());
                    // Passenger ids come from the adapter's current items rather than the view
                    // model, so they match the list shown on screen.
                    ArrayList<Integer> passengerIds = new ArrayList<>();
                    List<User> passengersCopy = adapter.get().getItemsCopy();
                    for (User user : passengersCopy) {
                        passengerIds.add(user.getId());
                    }
                    intent.putIntegerArrayListExtra("passengerIds", passengerIds);
                    startActivity(intent);
                }
            }
        });
    }

    private void initDriverMenu() {
        // The boarding, landing and logbook controls are enabled only for the exact profile
        // "Driver".
        binding.get().setShowBoardingBtn(viewModel.getProfile().equals("Driver"));

        binding.get().boarding.setOnClickListener(v -> {
            // All three driver actions need the exact status "Validated". Because equals is called
            // on the literal, a null status also gets the "not validated" toast.
            if (!"Validated".equals(binding.get().getRide().getStatus())) {
                Toast.makeText(getContext(), "Request not validated yet", Toast.LENGTH_SHORT).show();
            } else {
                // When the toggle is checked, a QR scan starts with ScannerActivity, and its
                // result is routed back to this fragment's onActivityResult tagged BOARDING_CODE.
                // When it is unchecked, the credentials dialog opens instead.
                if (binding.get().methodToggle.isChecked()) {
                    IntentIntegrator.forSupportFragment(RideDetailsFragment.this)
                            .setRequestCode(BOARDING_CODE)
                            .setCaptureActivity(ScannerActivity.class)
                            .initiateScan();
                } else {
                    showDialogForBoarding();
                }
            }
        });

        binding.get().landing.setOnClickListener(v -> {
            if (!"Validated".equals(binding.get().getRide().getStatus())) {
                Toast.makeText(getContext(), "Request not validated yet", Toast.LENGTH_SHORT).show();
            } else {
                if (binding.get().methodToggle.isChecked()) {
                    IntentIntegrator.forSupportFragment(RideDetailsFragment.this)
                            .setRequestCode(LANDING_CODE)
                            .setCaptureActivity(ScannerActivity.class)
                            .initiateScan();
                } else {
                    showDialogForLanding();
                }
            }
        });

        binding.get().btnEditLogbook.setOnClickListener(v -> {
            if (!"Validated".equals(binding.get().getRide().getStatus())) {
                Toast.makeText(getContext(), "Request not validated yet", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(requireActivity(), EditLogbookActivity.class);
                // Only the ride id is passed; EditLogbookActivity receives no other ride data from
                // this screen.
                intent.putExtra("rideId", binding.get().getRide().getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Passenger rows ignore clicks. The adapter is kept so that the validation handler can read
     * the displayed passengers.
     */
    private void initPassengersList() {
        // Create and initialize adapter
        UserListAdapter localAdapter = new UserListAdapter(
                dataBindingComponent,
                user -> {
                    // Do nothing on user click
                });
        adapter = new AutoClearedValue<>(this, localAdapter);
        binding.get().passengerList.setAdapter(localAdapter);
    }

    private void initObservers() {
        // A null resource or null data leaves the previously bound ride in place, so an empty
        // emission does not blank the screen.
        viewModel.getRide().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.data != null) {
                binding.get().setRide(resource.data);
            }
        });

        viewModel.getRideWithPassengers().observe(getViewLifecycleOwner(), resource -> {
            // Unlike the ride, a missing result clears the passenger list to empty.
            List<User> passengers = (resource == null || resource.data == null) ?
                    Collections.emptyList() : resource.data.users;
            adapter.get().replace(passengers);
        });

        // Observers
        viewModel.getOffice().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                // resource.data is bound even when it is null, which clears the field on screen.
                // The validation extras then fall back to "--"; the same holds for the instigator,
                // driver and vehicle observers below.
                binding.get().setOffice(resource.data);
            }
        });

        viewModel.getInstigator().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                binding.get().setInstigator(resource.data);
            }
        });

        viewModel.getDriver().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                binding.get().setDriver(resource.data);
            }
        });

        viewModel.getVehicle().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                binding.get().setVehicle(resource.data);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
        if (result != null) {
            // Null contents from a parsed scan result is treated as a cancelled scan.
            if (result.getContents() == null) {
                Toast.makeText(getContext(), "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                try {
                    // Scan contents must be Base64 text that decodes to UTF-8 fields separated by
                    // ';', with the passenger's user id as the first field. For example, a decoded
                    // "42;x" gives userId 42. Any failure, such as bad Base64, a non-numeric first
                    // field or a missing ride, ends in the catch below with a generic "Error"
                    // toast.
                    byte[] decodedBytes = Base64.decode(result.getContents(), Base64.DEFAULT);
                    String decodedString = new String(decodedBytes, StandardCharsets.UTF_8);
                    int userId = Integer.parseInt(decodedString.split(";")[0]);
                    int rideId = binding.get().getRide().getId();
                    // The request code alone chooses Boarding or Landing; any other code decodes
                    // the contents and then does nothing.
                    switch (requestCode) {
                        case BOARDING_CODE:
                            Boarding boarding = new Boarding();
                            boarding.setPassengerId(userId);
                            boarding.setRideId(rideId);
                            // The record is marked done and stamped with the device's current
                            // time.
                            boarding.setDone(true);
                            boarding.setDate(Calendar.getInstance().getTime());
                            LiveData<Resource<Boarding>> boardingLiveData = viewModel.updateBoarding(boarding);
                            // This is an anonymous class rather than a lambda, so "this" refers to
                            // the observer itself, which lets it remove itself from
                            // boardingLiveData.
                            Observer<Resource<Boarding>> boardingObserver = new Observer<Resource<Boarding>>() {
                                @Override
                                public void onChanged(Resource<Boarding> resource) {
                                    // A null emission is ignored, and the observer stays attached.
                                    if (resource == null) {
                                        return;
                                    }
                                    // The observer detaches on the first SUCCESS or ERROR, so each
                                    // scan reports exactly once; LOADING emissions keep it
                                    // attached.
                                    if (resource.status != Status.LOADING) {
                                        boardingLiveData.removeObserver(this);
                                    }
                                    if (resource.status == Status.SUCCESS) {
                                        Toast.makeText(getContext(), "User boarded", Toast.LENGTH_SHORT).show();
                                    }
                                    if (resource.status == Status.ERROR) {
                                        Toast.makeText(getContext(), resource.message, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            };
                            boardingLiveData.observe(getViewLifecycleOwner(), boardingObserver);
                            break;
                        case LANDING_CODE:
                            Landing landing = new Landing();
                            landing.setPassengerId(userId);
                            landing.setRideId(rideId);
                            landing.setDone(true);
                            landing.setDate(Calendar.getInstance().getTime());
                            LiveData<Resource<Landing>> landingLiveData = viewModel.updateLanding(landing);
                            // Follows the same self-removing pattern as the boarding observer,
                            // applied to landingLiveData.
                            Observer<Resource<Landing>> landingObserver = new Observer<Resource<Landing>>() {
                                @Override
                                public void onChanged(Resource<Landing> resource) {
                                    if (resource == null) {
                                        return;
                                    }
                                    if (resource.status != Status.LOADING) {
                                        landingLiveData.removeObserver(this);
                                    }
                                    if (resource.status == Status.SUCCESS) {
                                        Toast.makeText(getContext(), "User landed", Toast.LENGTH_SHORT).show();
                                    }
                                    if (resource.status == Status.ERROR) {
                                        Toast.makeText(getContext(), resource.message, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            };
                            landingLiveData.observe(getViewLifecycleOwner(), landingObserver);
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                    Timber.d("IOM_APP Exception : %s", e.toString());
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Factory that puts the ride into the fragment's arguments; a fragment built any other way has
     * no ride for onActivityCreated to read.
     */
    public static RideDetailsFragment create(Ride ride) {
        RideDetailsFragment fragment = new RideDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(RIDE_KEY, ride);
        fragment.setArguments(args);
        return fragment;
    }

    private void showDialogForBoarding() {
        LoginAlertDialogFragment dialogFragment = new LoginAlertDialogFragment();
        FragmentManager fm = getFragmentManager();
        dialogFragment.setCallback((login, password) -> {
            // Both values arrive already trimmed from the dialog. If either is empty, a toast is
            // shown and no request is sent.
            if (!login.isEmpty() && !password.isEmpty()) {
                boardingWithCredentials(login, password);
            } else {
                Toast.makeText(getContext(), "Empty credentials", Toast.LENGTH_SHORT).show();
            }
        });
        // Boarding and landing dialogs use different tags in the fragment manager.
        dialogFragment.show(fm, "boarding_login_dialog");
    }

    /**
     * Sends the current ride id together with the entered credentials. SUCCESS and ERROR are
     * exclusive here, and the observer detaches once the status leaves LOADING.
     */
    private void boardingWithCredentials(String login, String password) {
        int rideId = binding.get().getRide().getId();
        LiveData<Resource<Void>> boardingLiveData = viewModel.boardingWithCredentials(rideId, login, password);
        Observer<Resource<Void>> boardingObserver = new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource == null) {
                    return;
                }
                if (resource.status != Status.LOADING) {
                    boardingLiveData.removeObserver(this);
                }
                if (resource.status == Status.SUCCESS) {
                    Toast.makeText(getContext(), "User boarded", Toast.LENGTH_SHORT).show();
                } else if (resource.status == Status.ERROR) {
                    Toast.makeText(getContext(), resource.message, Toast.LENGTH_SHORT).show();
                }
            }
        };
        boardingLiveData.observe(getViewLifecycleOwner(), boardingObserver);
    }

    private void showDialogForLanding() {
        LoginAlertDialogFragment dialogFragment = new LoginAlertDialogFragment();
        FragmentManager fm = getFragmentManager();
        dialogFragment.setCallback((login, password) -> {
            if (!login.isEmpty() && !password.isEmpty()) {
                landingWithCredentials(login, password);
            } else {
                Toast.makeText(getContext(), "Empty credentials", Toast.LENGTH_SHORT).show();
            }
        });
        dialogFragment.show(fm, "landing_login_dialog");
    }

    /**
     * Landing counterpart of boardingWithCredentials, using the same one-shot observer on the
     * landing LiveData.
     */
    private void landingWithCredentials(String login, String password) {
        int rideId = binding.get().getRide().getId();
        LiveData<Resource<Void>> landingLiveData = viewModel.landingWithCredentials(rideId, login, password);
        Observer<Resource<Void>> landingObserver = new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource == null) {
                    return;
                }
                if (resource.status != Status.LOADING) {
                    landingLiveData.removeObserver(this);
                }
                if (resource.status == Status.SUCCESS) {
                    Toast.makeText(getContext(), "User landed", Toast.LENGTH_SHORT).show();
                } else if (resource.status == Status.ERROR) {
                    Toast.makeText(getContext(), resource.message, Toast.LENGTH_SHORT).show();
                }
            }
        };
        landingLiveData.observe(getViewLifecycleOwner(), landingObserver);
    }

    /**
     * Dialog that collects a login and a password. Its only output is the callback, which is
     * called when OK is pressed.
     */
    public static class LoginAlertDialogFragment extends DialogFragment {
        private DialogCallback callback;

        interface DialogCallback {
            /**
             * Receives the login and password, each trimmed of surrounding whitespace.
             */
            void OnOkClicked(String login, String password);
        }

        public void setCallback(DialogCallback callback) {
            this.callback = callback;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            // Inflated with a null parent because the AlertDialog supplies the container for the
            // view set by setView.
            final View view = requireActivity().getLayoutInflater()
                    .inflate(R.layout.login_dialog, null);
            builder.setView(view)
                    .setPositiveButton("OK", (dialog, which) -> {
                        // The fields are read at click time from the dialog's own view, so the
                        // values reflect what was typed when OK was pressed.
                        EditText login = view.findViewById(R.id.et_login);
                        EditText password = view.findViewById(R.id.et_password);
                        String loginTxt = login.getText().toString().trim();
                        String passwordTxt = password.getText().toString().trim();
                        // With no callback set, OK simply closes the dialog.
                        if (callback != null) {
                            callback.OnOkClicked(loginTxt, passwordTxt);
                        }
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> {
                    });
            return builder.create();
        }
    }
}
