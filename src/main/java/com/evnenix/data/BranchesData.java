/*
 * Holds the branch directory from a server response and derives lookup tables from it. The parsed
 * Message carries lists of branches, services, accessibilities and cities. postProcess then builds
 * id-keyed maps of BranchService models, numbers each branch by its list position, and swaps each
 * branch's id lists for the matching models. The maps are not written to a parcel; unparcelling
 * reads the Message and calls postProcess again to rebuild them. A location-based comparator sorts
 * branches by distance from the user.
 */
package com.evnenix.data;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class BranchesData extends BaseResponseData<BranchesData.Message> implements Parcelable {

    /**
     * Derived by postProcess from message.services, keyed by service id; null until postProcess
     * runs.
     */
    public HashMap<String, BranchService> servicesMap;
    public HashMap<String, BranchService> accessibilitiesMap;
    /**
     * Keyed by each branch's position in message.branches as it was when postProcess last ran.
     */
    public HashMap<Integer, Branch> branchesMap;



    /**
     * Raw response payload. The subclass fields are parcelled after the superclass part, in the
     * order cities, accessibilities, branches, services.
     */
    public static class Message extends BaseMessageEntity {
        public ArrayList<Branch> branches;
        public ArrayList<Service> services;
        public ArrayList<Accessibility> accessibilities;
        public ArrayList<String> cities;

        public Message() {
            super();
        }

        /**
         * Reads the four lists in exactly the order writeToParcel writes them after the
         * superclass's messages. Reordering either side misaligns every list that follows.
         */
        public Message(Parcel in) {
            super(in);
            cities = in.createStringArrayList();
            accessibilities = in.createTypedArrayList(Accessibility.CREATOR);
            branches = in.createTypedArrayList(Branch.CREATOR);
            services = in.createTypedArrayList(Service.CREATOR);
        }

        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(super.messages);
            parcel.writeStringList(this.cities);
            parcel.writeTypedList(this.accessibilities);
            parcel.writeTypedList(this.branches);
            parcel.writeTypedList(this.services);
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
    }

    /**
     * The order matters: both service maps must exist before the last loop, because
     * resolveServices looks ids up in them. Requires message and its services, accessibilities and
     * branches lists to be non-null. A duplicate id keeps the model created last.
     */
    @Override
    public void postProcess() {

        servicesMap = new HashMap<>();
        for (Service service : message.services) {
            BranchService branchService = new BranchService(service.getId(), service.getTitle(), BranchService.BranchServiceType.SERVICE);
            servicesMap.put(service.getId(), branchService);
        }

        accessibilitiesMap = new HashMap<>();
        for (Accessibility accessibility : message.accessibilities) {
            BranchService branchService = new BranchService(accessibility.getId(), accessibility.getTitle(), BranchService.BranchServiceType.ACCESSIBILITY);
            accessibilitiesMap.put(accessibility.getId(), branchService);
        }

        branchesMap = new HashMap<>();
        // Overwrites any id a branch already had, including one read from a parcel, with its
        // index. A list of three branches always gets ids 0, 1 and 2.
        for (int i = 0; i < message.branches.size(); i++) {
            Branch branch = message.branches.get(i);
            branch.id = i;
            branchesMap.put(i, branch);
        }

        for(Branch branch : message.branches)
            branch.resolveServices(accessibilitiesMap, servicesMap);
    }

    public BranchesData() {
    }

    /**
     * The maps and branch ids are not stored in the parcel, so postProcess rebuilds them right
     * after the message is read.
     */
    public BranchesData(Parcel in) {
        this.message = in.readParcelable(Message.class.getClassLoader());
        postProcess();
    }

    public Map<String, BranchService> getAccessibilitiesMap() {
        return accessibilitiesMap;
    }

    public ArrayList<Accessibility> getAccessibilities() {
        return message.accessibilities;
    }

    public ArrayList<Branch> getBranches() {
        return message.branches;
    }

    public Map<Integer, Branch> getBranchesMap() {
        return branchesMap;
    }

    public ArrayList<String> getCities() {
        return message.cities;
    }

    public Map<String, BranchService> getServicesMap() {
        return servicesMap;
    }

    public ArrayList<Service> getServices() {
        return message.services;
    }

    /**
     * Replaces only the list. branchesMap and the branch ids keep their old values until
     * postProcess runs again.
     */
    public void setBranches(ArrayList<Branch> branches) {
        this.message.branches = branches;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes only the message; the derived maps are rebuilt on the reading side.
        parcel.writeParcelable(this.message, 0);
    }

    public static final Creator<BranchesData> CREATOR = new Creator<BranchesData>() {
        @Override
        public BranchesData createFromParcel(Parcel in) {
            return new BranchesData(in);
        }

        @Override
        public BranchesData[] newArray(int size) {
            return new BranchesData[size];
        }
    };

    /**
     * Orders branches by straight-line distance from the given location, nearest first.
     */
    public static class BranchComperator implements Comparator<Branch> {

        public Location currentUserLocation;

        public BranchComperator(Location location) {
            currentUserLocation = location;
        }

        @Override
        public int compare(Branch branch1, Branch branch2) {

            // Without a user location every pair compares equal, so a stable sort keeps the list
            // order.
            if(currentUserLocation == null)
                return 0;

            Location branchLocation1 = toLocation(branch1);
            float current1 = currentUserLocation.distanceTo(branchLocation1);

            Location branchLocation2 = toLocation(branch2);
            float current2 = currentUserLocation.distanceTo(branchLocation2);

            if (current1 > current2)
                return 1;

            if(current1 < current2)
                return -1;

            else return 0;

        }

        /**
         * Builds a Location from a branch's coordinates. When either coordinate is null, or
         * setting them throws, the Location keeps its default coordinates and the branch is still
         * measured against them.
         */
        public final Location toLocation(Branch branch) {
            Location branchLocation = new Location("Location");
            try {
                if (branch.getLatitude() != null && branch.getLongitude() != null){
                    branchLocation.setLatitude(branch.getLatitude());
                    branchLocation.setLongitude(branch.getLongitude());
                }
            } catch (Throwable t) {

            }
            return branchLocation;
        }
    }

    /**
     * One branch as parsed. The id lists come from the response, and the two BranchService lists
     * are filled from them by resolveServices.
     */
    public static class Branch implements Parcelable {

        public int mData;
        /**
         * Set by BranchesData.postProcess to the branch's index in the list.
         */
        public int id;
        /**
         * Raw accessibility ids, which resolveServices looks up in the accessibilities map.
         */
        public ArrayList<String> accessibilities;
        public ArrayList<String> services;
        /**
         * Resolved models, kept in the same order as the accessibilities id list.
         */
        public ArrayList<BranchService> branchAccessibilities;
        public ArrayList<BranchService> branchServices;
        public ArrayList<WorkHours> workHours;
        public String address;
        public String fax;
        public String mainPhone;
        public String bank;
        public String bankId;
        public Double longitude;
        public String managerName;
        public Double latitude;
        public String name;
        public String city;
        public String isClientsBranch;
        public String number;
        public String messages;

        /**
         * Starts both resolved lists empty, so the getters return an empty list rather than null
         * before resolveServices runs.
         */
        public Branch() {
            branchAccessibilities = new ArrayList<BranchService>();
            branchServices = new ArrayList<BranchService>();
        }

        /**
         * The field order here must mirror writeToParcel exactly, from mData through
         * branchServices.
         */
        public Branch(Parcel in) {
            mData = in.readInt();
            accessibilities = in.createStringArrayList();
            workHours = in.createTypedArrayList(WorkHours.CREATOR);
            address = in.readString();
            fax = in.readString();
            mainPhone = in.readString();
            bank = in.readString();
            bankId = in.readString();
            // Coordinates go through readValue and writeValue so that a null Double survives the
            // round trip.
            longitude = (Double) in.readValue(Double.class.getClassLoader());
            managerName = in.readString();
            latitude = (Double) in.readValue(Double.class.getClassLoader());
            name = in.readString();
            city = in.readString();
            isClientsBranch = in.readString();
            services = in.createStringArrayList();
            number = in.readString();
            messages = in.readString();
            id = in.readInt();
            branchAccessibilities = in.createTypedArrayList(BranchService.CREATOR);
            branchServices = in.createTypedArrayList(BranchService.CREATOR);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mData);
            dest.writeStringList(accessibilities);
            dest.writeTypedList(workHours);
            dest.writeString(address);
            dest.writeString(fax);
            dest.writeString(mainPhone);
            dest.writeString(bank);
            dest.writeString(bankId);
            dest.writeValue(longitude);
            dest.writeString(managerName);
            dest.writeValue(latitude);
            dest.writeString(name);
            dest.writeString(city);
            dest.writeString(isClientsBranch);
            dest.writeStringList(services);
            dest.writeString(number);
            dest.writeString(messages);
            dest.writeInt(id);
            dest.writeTypedList(branchAccessibilities);
            dest.writeTypedList(branchServices);
        }

        public static final Creator<Branch> CREATOR = new Creator<Branch>() {
            @Override
            public Branch createFromParcel(Parcel in) {
                return new Branch(in);
            }

            @Override
            public Branch[] newArray(int size) {
                return new Branch[size];
            }
        };

        public ArrayList<BranchService> getBranchAccessibilities() {
            return branchAccessibilities;
        }

        public ArrayList<String> getAccessibilityIds() {
            return accessibilities;
        }

        public String getAddress() {
            return address;
        }

        public String getBankId() {
            return bankId;
        }

        public String getCity() {
            return city;
        }

        public String getFax() {
            return fax;
        }

        public int getId() {
            return id;
        }

        public String getIsClientsBranch() {
            return isClientsBranch;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getMainPhone() {
            return mainPhone;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getMessages() {
            return messages;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public ArrayList<BranchService> getBranchServices() {
            return branchServices;
        }

        public ArrayList<String> getServiceIds() {
            return services;
        }

        public ArrayList<WorkHours> getWorkHours() {
            return workHours;
        }

        /**
         * Rebuilds both resolved lists from the id lists, keeping their order and length. An id
         * the map lacks adds a null entry at that position. Both id lists must be non-null.
         */
        public void resolveServices(Map<String, BranchService> accessibilitiesMap, Map<String, BranchService> servicesMap) {

            this.branchAccessibilities = new ArrayList<BranchService>();
            this.branchServices = new ArrayList<BranchService>();

            for(String accessibilityId : accessibilities) {
                BranchService accessibility = accessibilitiesMap.get(accessibilityId);
                branchAccessibilities.add(accessibility);
            }

            for(String serviceId : services) {
                BranchService service = servicesMap.get(serviceId);
                branchServices.add(service);
            }
        }

        /**
         * One opening-hours entry, parcelled as days first, then hours.
         */
        public static class WorkHours implements Parcelable {

            public String hours;
            public String days;

            public WorkHours() {
            }

            public WorkHours(Parcel in) {
                days = in.readString();
                hours = in.readString();
            }

            public int describeContents() {
                return 0;
            }

            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(days);
                dest.writeString(hours);
            }

            public static final Creator<WorkHours> CREATOR = new Creator<WorkHours>() {
                @Override
                public WorkHours createFromParcel(Parcel in) {
                    return new WorkHours(in);
                }

                @Override
                public WorkHours[] newArray(int size) {
                    return new WorkHours[size];
                }
            };

            public String getDays() {
                return days;
            }

            public String getHours() {
                return hours;
            }
        }
    }

    /**
     * Service entry from the response, parcelled as title first, then id. postProcess turns each
     * one into a SERVICE-kind BranchService.
     */
    public static class Service implements Parcelable {

        public String id;
        public String title;

        public Service() {
        }

        public Service(Parcel in) {
            title = in.readString();
            id = in.readString();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(id);
        }

        public static final Creator<Service> CREATOR = new Creator<Service>() {
            @Override
            public Service createFromParcel(Parcel in) {
                return new Service(in);
            }

            @Override
            public Service[] newArray(int size) {
                return new Service[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Accessibility entry, parcelled in the same title-then-id order as Service and turned into an
     * ACCESSIBILITY-kind BranchService by postProcess.
     */
    public static class Accessibility implements Parcelable {

        public String id;
        public String title;

        public Accessibility() {
        }

        public Accessibility(Parcel in) {
            title = in.readString();
            id = in.readString();
        }

        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(id);
        }

        public static final Creator<Accessibility> CREATOR = new Creator<Accessibility>() {
            @Override
            public Accessibility createFromParcel(Parcel in) {
                return new Accessibility(in);
            }

            @Override
            public Accessibility[] newArray(int size) {
                return new Accessibility[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

}
