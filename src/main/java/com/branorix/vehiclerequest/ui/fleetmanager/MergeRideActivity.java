/*
 * Lets a fleet manager merge a ride into another ride that covers the same route at about the same
 * time. The activity reads the ride and its passenger ids from its intent and hosts TheFragment.
 * TheFragment loads the manager's rides through FleetManagerRidesViewModel, filters them down to
 * merge candidates and lists them. Tapping a candidate opens ReassignAlertDialogFragment, which
 * fills in the candidate's details through an activity-scoped RideDetailViewModel. Confirming the
 * dialog calls back into the fragment, which runs the merge behind a progress dialog and, on
 * success, restarts at Home in a fresh task.
 */
package com.branorix.vehiclerequest.ui.fleetmanager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.branorix.vehiclerequest.Home;
import com.branorix.vehiclerequest.PrefManager;
import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.binding.FragmentDataBindingComponent;
import com.branorix.vehiclerequest.databinding.MergeRideFragmentBinding;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.Vehicle;
import com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails;
import com.branorix.vehiclerequest.domain.model.relationship.RideWithPassengers;
import com.branorix.vehiclerequest.ui.common.RideDetailViewModel;
import com.branorix.vehiclerequest.ui.common.RideListAdapter;
import com.branorix.vehiclerequest.ui.core.AutoClearedValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.branorix.vehiclerequest.domain.core.Status.ERROR;
import static com.branorix.vehiclerequest.domain.core.Status.LOADING;
import static com.branorix.vehiclerequest.domain.core.Status.SUCCESS;

public class MergeRideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge);

        // The extra must hold a Ride, because getId is called on it below.
        Ride rideToMerge = (Ride) getIntent().getSerializableExtra("ride");

        // passengerIds may be absent from the intent; the fragment counts a null list as zero
        // passengers.
        TheFragment fragmentDefault = TheFragment.create(rideToMerge, getIntent().getIntegerArrayListExtra("passengerIds"));
        // The fragment is tagged with the ride id, and replace drops whatever the container
        // already held.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragmentDefault, "ride_" + rideToMerge.getId())
                .commitAllowingStateLoss();
    }

    /**
     * Holds the merge screen's state: the ride being merged, the list of candidates and the
     * progress dialog shown while a merge runs.
     */
    public static class TheFragment extends Fragment {

        @SuppressWarnings("FieldCanBeLocal")
        private AutoClearedValue<MergeRideFragmentBinding> binding;
        private AutoClearedValue<RideListAdapter> adapter;
        /**
         * Assigned in onActivityCreated; the retry callback and the merge callback both read it
         * later.
         */
        FleetManagerRidesViewModel fleetManagerRidesViewModel;
        private final DataBindingComponent dataBindingComponent = new FragmentDataBindingComponent(this);
        /**
         * The ride being merged, read back from the arguments in onActivityCreated.
         */
        private Ride ride;
        ProgressDialog progressDialog;
        public TheFragment() {
        }


        public static TheFragment create(Ride ride, ArrayList<Integer> passengerIds) {
            TheFragment fragment = new TheFragment();
            Bundle args = new Bundle();
            args.putSerializable("ride", ride);
            args.putIntegerArrayList("passengerIds", passengerIds);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            MergeRideFragmentBinding dataBinding = DataBindingUtil.inflate(inflater,
                    R.layout.merge_ride_fragment, container, false);
            // The lambda reads the field when it runs, not when it is created, so it sees the view
            // model assigned later in onActivityCreated.
            dataBinding.setRetryCallback(() -> fleetManagerRidesViewModel.retry());
            binding = new AutoClearedValue<>(this, dataBinding);
            return dataBinding.getRoot();
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            PrefManager prefManager = new PrefManager(requireActivity());
            Bundle arguments = getArguments();
            ride = (Ride) arguments.getSerializable("ride");
            // Created for each view creation and reused by every merge attempt on this view.
            progressDialog = new ProgressDialog(requireActivity());
            ArrayList<Integer> passengerIds = arguments.getIntegerArrayList("passengerIds");
            binding.get().setRide(ride);
            binding.get().setNumberOfPassenger(passengerIds == null ? 0:passengerIds.size());
            fleetManagerRidesViewModel = new ViewModelProvider(this).get(FleetManagerRidesViewModel.class);
            // The signed-in user's id selects whose rides are loaded; setId ignores an id equal to
            // the current one.
            fleetManagerRidesViewModel.setId(prefManager.getUserId());
            RideListAdapter rideListAdapter = new RideListAdapter(dataBindingComponent, this::onRideItemClick);
            this.adapter = new AutoClearedValue<>(this, rideListAdapter);
            binding.get().rideList.setAdapter(rideListAdapter);
            // Runs on every emission, loading ones included, so the list is rebuilt from whatever
            // data is present so far; a null resource or null data gives an empty list.
            fleetManagerRidesViewModel.getRides().observe(getViewLifecycleOwner(), resource -> {
                List<Ride> rides = resource != null && resource.data != null ? resource.data : Collections.emptyList();
                List<Ride> similarRides = new ArrayList<>();
                Date today = Calendar.getInstance().getTime();
                // Example: if the ride departs at 10:00, a candidate at 10:45 differs by 2,700,000
                // ms and passes. One at 09:00 differs by exactly -3,600,000 and still passes,
                // because both bounds are inclusive. One at 11:30 (5,400,000) is dropped. The ride
                // itself is skipped by id, and a candidate that has already departed is dropped
                // whatever its gap.
                for (Ride r : rides) {
                    //compare this ride to all other, to allow merging, they should have
                    // same from and to, a future departure within one hour, and status validated
                    if (r.getId() != ride.getId()
                            && r.getFrom().equals(ride.getFrom())
                            && r.getTo().equals(ride.getTo())
                            && r.getStatus().equals("Validated")
                            && r.getDepartureDate().compareTo(today) > 0
                            //future
                            && r.getDepartureDate().getTime() - ride.getDepartureDate().getTime() <= 3600000 //1 hour
                            && r.getDepartureDate().getTime() - ride.getDepartureDate().getTime() >= -3600000 //1 hour

                    ) {
                        similarRides.add(r);
                    }
                }

                // The toast waits for a finished load, so an empty list while loading does not
                // show it; an error that leaves no candidates still does.
                if (resource != null && resource.status != LOADING && similarRides.isEmpty()) {
                    Toast.makeText(getContext(), "No similar request found", Toast.LENGTH_SHORT).show();
                }
                adapter.get().replace(similarRides);
                binding.get().executePendingBindings();
            });
        }

        /**
         * The parameter is the chosen candidate; it shadows the field, which holds the ride being
         * merged. The merge passes the candidate (the destination) first and this.ride (the source)
         * second.
         */
        protected void onRideItemClick(Ride ride) {
            ReassignAlertDialogFragment reassignAlertDialogFragment = new ReassignAlertDialogFragment();
            FragmentManager fm = getParentFragmentManager();
            reassignAlertDialogFragment.ride = ride;
            reassignAlertDialogFragment.setCallback(
                    () -> {
                        LiveData<Resource<Void>> data = fleetManagerRidesViewModel.mergeRides(ride.getId(), this.ride.getId());

                        Observer<Resource<Void>> observer = new Observer<Resource<Void>>() {
                            @Override
                            public void onChanged(Resource<Void> voidResource) {
                                if (voidResource == null) {
                                    return;
                                }
                                // Any final status detaches the observer and closes the progress
                                // dialog, so a later emission of the same LiveData cannot show a
                                // second toast or navigate twice.
                                if (voidResource.status != LOADING) {
                                    data.removeObserver(this);
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                                if (voidResource.status == SUCCESS) {
                                    Toast.makeText(getContext(), "Successfully merged", Toast.LENGTH_SHORT).show();
                                    ((MergeRideActivity) requireActivity()).goToHome();
                                } else if (voidResource.status == ERROR) {
                                    Toast.makeText(getContext(), voidResource.message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        };
                        // The progress dialog is shown before observing, so a result delivered at
                        // once still finds it open to dismiss.
                        progressDialog.setMessage("Merging in progress...");
                        progressDialog.show();
                        // The observer is bound to the view's lifecycle, not the fragment's, so it
                        // stops with the view.
                        data.observe(getViewLifecycleOwner(), observer);
                    }
            );
            // The tag includes the candidate id, so dialogs for different candidates get different
            // tags.
            reassignAlertDialogFragment.show(fm, "reassign_dialog" + ride.getId());

        }

        /**
         * Shows the candidate's title, requester, passenger count, vehicle and driver before the
         * merge is confirmed. ride and callback must be set before show; recreated without them
         * (the device was rotated), the dialog closes.
         */
        public static class ReassignAlertDialogFragment extends DialogFragment {

            TextView tvDriver;
            TextView tvVehicle;
            TextView tvPassengers;
            TextView tvInstigator;
            TextView tvTitle;
            Ride ride;
            private DialogCallback callback;

            interface DialogCallback {
                void OnOkClicked();
            }


            public void setCallback(DialogCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // setShowsDialog(false) before dismiss keeps onCreateDialog from being called,
                // since it would build the dialog from the null ride.
                if (ride == null || callback == null) {
                    setShowsDialog(false);
                    dismiss();
                }
            }

            @Override
            public Dialog onCreateDialog(Bundle savedInstanceState) {
                // Use the Builder class for convenient dialog construction
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                View root = requireActivity().getLayoutInflater().inflate(R.layout.merge_dialog, null);
                tvTitle = root.findViewById(R.id.request_title);
                tvInstigator = root.findViewById(R.id.requested_by);
                tvPassengers = root.findViewById(R.id.passengers);
                tvVehicle = root.findViewById(R.id.vehicle);
                tvDriver = root.findViewById(R.id.driver);

                // Scoped to the activity, so every dialog shares one instance and each setter
                // below points it at this candidate. The observers also take the activity as
                // owner, which is why each one removes itself rather than relying on the dialog's
                // lifecycle.
                RideDetailViewModel rideDetailViewModel = new ViewModelProvider(requireActivity()).get(RideDetailViewModel.class);
                //ride, passengers, instigator, vehicle, driver


                rideDetailViewModel.setRideId(ride.getId());
                LiveData rideLiveData = rideDetailViewModel.getRideWithPassengers();
                Observer<Resource<RideWithPassengers>> rideObserver = new Observer<Resource<RideWithPassengers>>() {
                    @Override
                    public void onChanged(Resource<RideWithPassengers> rideWithPassengersResource) {


                        if (rideWithPassengersResource == null) {
                            return;
                        }
                        // The passengers of a ride not cached yet arrive only when loading ends,
                        // so this observer waits for it; instigator, vehicle and driver detach
                        // once data arrives or loading ends.
                        if (rideWithPassengersResource.status != LOADING) {
                            rideLiveData.removeObserver(this);
                        }
                        if (rideWithPassengersResource.data != null) {
                            tvTitle.setText(rideWithPassengersResource.data.ride.getTitle());
                            // A null user list counts as 0. Example: 1 user reads "Already 1
                            // passenger", 3 read "Already 3 passengers", and 0 reads "Already 0
                            // passenger" because only sizes above 1 take the plural.
                            int size = rideWithPassengersResource.data.users == null ? 0:rideWithPassengersResource.data.users.size();
                            String suffix = size > 1 ? " passengers":" passenger";
                            tvPassengers.setText("Already " + size + suffix);
                        }
                    }
                };
                rideLiveData.observe(requireActivity(), rideObserver);

                rideDetailViewModel.setInstigatorId(ride.getUserId());
                LiveData instigatorData = rideDetailViewModel.getInstigator();
                Observer<Resource<User>> instigatorDataObserver = new Observer<Resource<User>>() {
                    @Override
                    public void onChanged(Resource<User> userResource) {


                        if (userResource == null) {
                            return;
                        }
                        // Unlike the ride observer, this one detaches as soon as any data arrives,
                        // even while loading, since one user record is enough for the label.
                        if (userResource.data != null || userResource.status != LOADING) {
                            instigatorData.removeObserver(this);
                        }
                        if (userResource.data != null) {
                            tvInstigator.setText("Requested by " + userResource.data.getName());
                        }
                    }
                };
                instigatorData.observe(requireActivity(), instigatorDataObserver);

                rideDetailViewModel.setVehicleId(ride.getVehicleId());
                LiveData vehicleLiveData = rideDetailViewModel.getVehicle();
                Observer<Resource<Vehicle>> vehicleObserver = new Observer<Resource<Vehicle>>() {
                    @Override
                    public void onChanged(Resource<Vehicle> vehicleResource) {


                        if (vehicleResource == null) {
                            return;
                        }
                        if (vehicleResource.data != null || vehicleResource.status != LOADING) {
                            vehicleLiveData.removeObserver(this);
                        }
                        if (vehicleResource.data != null) {
                            // The vehicle is shown through its toString().
                            tvVehicle.setText("Vehicle : " + vehicleResource.data);
                        }
                    }
                };
                vehicleLiveData.observe(requireActivity(), vehicleObserver);

                rideDetailViewModel.setDriverId(ride.getDriverId());
                LiveData driverLiveData = rideDetailViewModel.getDriver();
                Observer<Resource<DriverWithUserDetails>> driverObserver = new Observer<Resource<DriverWithUserDetails>>() {
                    @Override
                    public void onChanged(Resource<DriverWithUserDetails> driverResource) {


                        if (driverResource == null) {
                            return;
                        }
                        if (driverResource.data != null || driverResource.status != LOADING) {
                            driverLiveData.removeObserver(this);
                        }
                        if (driverResource.data != null) {
                            // The driver is shown through DriverWithUserDetails.toString().
                            tvDriver.setText("Driver : " + driverResource.data);
                        }
                    }
                };
                driverLiveData.observe(requireActivity(), driverObserver);

                // OK runs the merge through the callback; both buttons also close the dialog, as
                // AlertDialog buttons do by default.
                builder.setView(root)
                        // Add action buttons
                        .setPositiveButton("OK", (dialog, id) -> {
                                    callback.OnOkClicked();
                                }
                        )
                        .setNegativeButton("Cancel", (dialog, id) -> {

                        });
                return builder.create();
            }
        }

    }

    /**
     * NEW_TASK with CLEAR_TASK drops every activity in the current task and starts Home as its new
     * root, so Back cannot return to the merge screen; finish is also called on this activity.
     */
    void goToHome() {
        Intent intent;
        intent = new Intent(this, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
