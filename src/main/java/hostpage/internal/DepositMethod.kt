package hostpage.internal

/**
 * The deposit page's payment method, sent as the "paymentid" parameter of the deposit link
 * (WidgetLinkBuilder). The code shows only the three methods; their values are the method names as
 * the widget routes spell them ("depositcard", "deposittransfer", "depositpaypal").
 */
enum class DepositMethod(val value: String) {
    CARD("card"),
    TRANSFER("transfer"),
    PAYPAL("paypal"),
}
