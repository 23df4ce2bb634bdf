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
import app.model.Strategy2;
import app.model.Trade;
import app.model.UserPermissions;

import java.util.List;

import m.b.a_2;
import m.b.e_2;
import m.b.l_2;
import m.b.p_2;
import m.b.q_2;
import retrofit2.Call;

import okhttp3.ResponseBody;

/**
 * Keep stops code shrinking from removing or renaming this interface and its methods.
 */
@Keep
public interface LeventApi {

    @e_2("instruments/orderBy?")
    Call<List<Instrument>> getInstruments(@q_2("orderType") String orderType);

    @e_2("instruments/{instrumentId}")
    Call<Instrument> getInstrumentInfo(@p_2("instrumentId") int instrumentId);

    /**
     * equityNumber goes in the path, while buySell, currency and quantity are sent as query
     * values.
     */
    @e_2("instruments/{equityNumber}/disclosure")
    Call<Position> getDisclosure(@p_2("equityNumber") int equityNumber, @q_2("buySell") int buySell,
                                @q_2("currency") String currency, @q_2("quantity") int quantity);

    @e_2("instruments/search")
    Call<List<Instrument>> searchInstrument(@q_2("search") String query, @q_2("alarms") Boolean alarms);

    @e_2("Authorization?")
    Call<String> getAuthorizationToken(@q_2("messageId") String messageId);

    @l_2("clients")
    Call<Void> addUserDevice(@a_2 EmptyModel token);


    @e_2("user/permition")
    Call<UserPermissions> getPermission();

    @e_2("notification")
    Call<List<ConfirmedOrder>> getNotifications();

    @e_2("notification/delete/{notificationId}")
    Call<Void> deleteNotification(@p_2("notificationId") int notificationId);


    //Strategy

    @e_2("Ticks/{instrumentId}/aggregated?")
    Call<List<Candle>> getTicks(@p_2("instrumentId") int instrumentId, @q_2("intervalSize") String intervalSize);

    /**
     * Overload of getTicks without intervalSize; its result list is untyped Object.
     */
    @e_2("Ticks/{instrumentId}")
    Call<List<Object>> getTicks(@p_2("instrumentId") int instrumentId);

    @l_2("Strategy")
    Call<Strategy2> addStrategy(@a_2 Strategy2 strategy2);

    @l_2("Strategy/start")
    Call<String> startStrategy(@a_2 Strategy2 strategy2);

    @l_2("strategy/edit")
    Call<Void> editStrategy(@a_2 Strategy2 strategy2);

    @l_2("Strategy/confirmOrder")
    Call<String> confirmOrder(@a_2 Order order);

    /**
     * Same path as the Order overload; an int argument selects this form, which sends only
     * strategyId as a query value and no body.
     */
    @l_2("Strategy/confirmOrder")
    Call<Void> confirmOrder(@q_2("strategyId") int strategyId);

    @l_2("Strategy/stop/{strategyId}")
    Call<String> stopStrategy(@p_2("strategyId") int strategyId);

    @l_2("strategy/backtest")
    Call<String> backtestStrategy(@a_2 Marker marker);

    @e_2("backtesting/{strategyId}")
    Call<StrategyReport> getBacktestingInfo(@p_2("strategyId") int strategyId);

    /**
     * The body comes back unparsed as an OkHttp ResponseBody, which the caller must read and
     * close.
     */
    @e_2("backtesting")
    Call<ResponseBody> getBacktesting(@q_2("strategyId") int strategyId);

    @l_2("Strategy/stop-backtest/{strategyId}")
    Call<String> stopBacktesting(@p_2("strategyId") int strategyId);

    @e_2("strategy/delete/{strategyId}")
    Call<Void> deleteStrategy(@p_2("strategyId") int strategyId);

    @e_2("Strategy/{strategyId}")
    Call<Strategy2> getStrategy(@p_2("strategyId") int strategyId);

    @e_2("Strategy")
    Call<List<Strategy2>> getUserStrategies();

    @e_2("ticks/{instrumentId}/backtesting")
    Call<List<Candle>>  getBacktestingTicks(@p_2("instrumentId") int instrumentId,
                                            @q_2("intervalSize") String intervalSize,
                                            @q_2("startTime") String startTime,
                                            @q_2("endTime") String endTime);

    @e_2("TradingHistory/trades/{strategyId}")
    Call<List<Trade>> getTradingHistory(@p_2("strategyId") int strategyId);

    //Alerts

    @l_2("NotificationStrategy")
    Call<Alert> addAlart(@a_2 Alert strategy2);

    @e_2("NotificationStrategy")
    Call<List<Alert>> getAlarts();

    /**
     * Alert start, stop and delete send strategyId as a query value, whereas stopStrategy puts it
     * in the path; each must match its own endpoint.
     */
    @l_2("NotificationStrategy/start")
    Call<Void> startAlart(@q_2("strategyId") int strategyId);

    @l_2("NotificationStrategy/stop")
    Call<String> stopAlart(@q_2("strategyId") int strategyId);

    @l_2("NotificationStrategy/delete")
    Call<String> deleteAlart(@q_2("strategyId") int strategyId);
}
