/*
 * Declares the backend's HTTP endpoints as a Retrofit interface: instruments and their data, user
 * permissions and notifications, trading strategies with backtesting and trade history, and
 * alerts. Each method returns a Call that sends nothing until the caller executes or enqueues it,
 * and relative paths resolve against the base URL of the Retrofit instance that builds the proxy.
 */
package com.example.levent.levent.rest;

import androidx.annotation.Keep;

import app.model.Alert;
import app.model.ConfirmedOrder;
import app.model.EmptyModel;
import app.model.Candle;
import app.model.Instrument;
import app.model.Marker;
import app.model.Order;
import app.model.Position;
import app.model.StrategyReport;
import app.model.ComplexStrategy;
import app.model.Trade;
import app.model.UserPermissions;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

import okhttp3.ResponseBody;

/**
 * Keeps code shrinking from removing or renaming the interface and its annotations, which Retrofit
 * reads by reflection to build the proxy.
 */
@Keep
public interface LeventApi {

    @GET("instruments/orderBy?")
    Call<List<Instrument>> getInstruments(@Query("orderType") String orderType);

    @GET("instruments/{instrumentId}")
    Call<Instrument> getInstrumentInfo(@Path("instrumentId") int instrumentId);

    @GET("instruments/{equityNumber}/disclosure")
    Call<Position> getDisclosure(@Path("equityNumber") int equityNumber, @Query("buySell") int buySell,
                                @Query("currency") String currency, @Query("quantity") int quantity);

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for alarms sends
     * only the search term.
     */
    @GET("instruments/search")
    Call<List<Instrument>> searchInstrument(@Query("search") String query, @Query("alarms") Boolean alarms);

    @GET("Authorization?")
    Call<String> getAuthorizationToken(@Query("messageId") String messageId);

    /**
     * A Void call discards any response body, so success is judged from the status code alone.
     */
    @POST("clients")
    Call<Void> addUserDevice(@Body EmptyModel token);


    @GET("user/permition")
    Call<UserPermissions> getPermission();

    @GET("notification")
    Call<List<ConfirmedOrder>> getNotifications();

    @GET("notification/delete/{notificationId}")
    Call<Void> deleteNotification(@Path("notificationId") int notificationId);


    //Strategy

    @GET("Ticks/{instrumentId}/aggregated?")
    Call<List<Candle>> getTicks(@Path("instrumentId") int instrumentId, @Query("intervalSize") String intervalSize);

    /**
     * Overload of the aggregated tick request that sends no interval; the elements stay untyped
     * Objects as the converter produces them.
     */
    @GET("Ticks/{instrumentId}")
    Call<List<Object>> getTicks(@Path("instrumentId") int instrumentId);

    @POST("Strategy")
    Call<ComplexStrategy> addStrategy(@Body ComplexStrategy strategy2);

    @POST("Strategy/start")
    Call<String> startStrategy(@Body ComplexStrategy strategy2);

    @POST("strategy/edit")
    Call<Void> editStrategy(@Body ComplexStrategy strategy2);

    /**
     * Two overloads target the same path: one sends the order as the request body, the other sends
     * only the strategy id as a query parameter with no body.
     */
    @POST("Strategy/confirmOrder")
    Call<String> confirmOrder(@Body Order order);

    @POST("Strategy/confirmOrder")
    Call<Void> confirmOrder(@Query("strategyId") int strategyId);

    @POST("Strategy/stop/{strategyId}")
    Call<String> stopStrategy(@Path("strategyId") int strategyId);

    @POST("strategy/backtest")
    Call<String> backtestStrategy(@Body Marker marker);

    @GET("backtesting/{strategyId}")
    Call<StrategyReport> getBacktestingInfo(@Path("strategyId") int strategyId);

    /**
     * Returns the raw ResponseBody, which the caller must read or close to release the connection.
     */
    @GET("backtesting")
    Call<ResponseBody> getBacktesting(@Query("strategyId") int strategyId);

    @POST("Strategy/stop-backtest/{strategyId}")
    Call<String> stopBacktesting(@Path("strategyId") int strategyId);

    @GET("strategy/delete/{strategyId}")
    Call<Void> deleteStrategy(@Path("strategyId") int strategyId);

    @GET("Strategy/{strategyId}")
    Call<ComplexStrategy> getStrategy(@Path("strategyId") int strategyId);

    @GET("Strategy")
    Call<List<ComplexStrategy>> getUserStrategies();

    /**
     * Start and end times go out as the given strings, unchanged, next to the interval size.
     */
    @GET("ticks/{instrumentId}/backtesting")
    Call<List<Candle>>  getBacktestingTicks(@Path("instrumentId") int instrumentId,
                                            @Query("intervalSize") String intervalSize,
                                            @Query("startTime") String startTime,
                                            @Query("endTime") String endTime);

    @GET("TradingHistory/trades/{strategyId}")
    Call<List<Trade>> getTradingHistory(@Path("strategyId") int strategyId);

    //Alerts

    @POST("NotificationStrategy")
    Call<Alert> addAlart(@Body Alert strategy2);

    @GET("NotificationStrategy")
    Call<List<Alert>> getAlarts();

    /**
     * Start, stop and delete take the alert's id as the strategyId query parameter, not in the
     * path.
     */
    @POST("NotificationStrategy/start")
    Call<Void> startAlart(@Query("strategyId") int strategyId);

    @POST("NotificationStrategy/stop")
    Call<String> stopAlart(@Query("strategyId") int strategyId);

    @POST("NotificationStrategy/delete")
    Call<String> deleteAlart(@Query("strategyId") int strategyId);
}
