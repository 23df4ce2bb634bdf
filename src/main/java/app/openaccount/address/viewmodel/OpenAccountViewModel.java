/*
 * ViewModel that holds the address objects chosen during account opening along with the city list,
 * so they survive configuration changes and can be shared by fragments that use the same scope.
 * setCities stores the city data and rebuilds cityNames in the same call, which keeps the two in
 * step.
 */
package app.openaccount.address.viewmodel;

import androidx.lifecycle.ViewModel;

import app.openaccount.address.data.AddressMail;
import app.openaccount.address.data.MailBox;
import app.openaccount.address.data.MilitaryMail;

import com.ralvilix.data.malam.CitiesData;

import java.util.ArrayList;
import java.util.List;

public class OpenAccountViewModel extends ViewModel{

    public AddressMail addressMail;
    public MailBox mailBox,secondaryMailBox;
    public CitiesData cities;
    public ArrayList<String> cityNames;

    public MilitaryMail militaryMail;

    /**
     * Linear search by exact, case-sensitive match against getNameHe. It returns the first
     * matching city's code, and null when there is no city data, the name is null, or nothing
     * matches. For example, cities [A, B] with input "B" return B's code.
     */
    public String findCityCode(String requestedCity){
        if (cities!=null && requestedCity != null){
            List<CitiesData.City> citiesList = cities.getCities();
            if (citiesList !=null && ! citiesList.isEmpty()){
                for (CitiesData.City city : citiesList){
                    if (requestedCity.equals(city.getNameHe())){
                        return city.getCode();
                    }
                }
            }
        }
        return null;
    }

    public void setAddressMail(AddressMail addressMail) {
        this.addressMail = addressMail;
    }



    public void setMailBox(MailBox mailBox) {
        this.mailBox = mailBox;
    }

    public void setMilitaryMail(MilitaryMail militaryMail) {
        this.militaryMail = militaryMail;
    }

    /**
     * Always replaces cityNames with a new list. The list stays empty when cities or its list is
     * null or empty, and the names keep the order of the city list.
     */
    public void setCities(CitiesData cities) {
        this.cities = cities;
        cityNames = new ArrayList<>();
        if (cities != null){
            final List<CitiesData.City> data = cities.getCities();
            if (data !=null && !data.isEmpty()){
                for (CitiesData.City oneCity : data){
                    final String name = oneCity.getNameHe();
                    cityNames.add(name);
                }
            }
        }
    }

    public void setSecondaryMailBox(MailBox secondaryMailBox) {
        this.secondaryMailBox = secondaryMailBox;
    }

    /**
     * Null until setCities has been called.
     */
    public ArrayList<String> getCityNames() {
        return cityNames;
    }

    public AddressMail getAddressMail() {
        return addressMail;
    }

    public MailBox getMailBox() {
        return mailBox;
    }
    public MilitaryMail getMilitaryMail() {
        return militaryMail;
    }
    public MailBox getSecondaryMailBox() {
        return secondaryMailBox;
    }
}
