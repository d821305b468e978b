/*
 * Builds content hints through ClearIcons.contentHint from a fixed list of field names during
 * class initialization. It keeps the password, email-address and phone-number hints as shared
 * constants. Initialization runs once, on first use of the class, so each of those constants is
 * created a single time.
 */
package unnamed;

public final class AutofillTypes {
    /**
     * Assigned from the emailAddress name in the static block; because it is final, it cannot
     * change after initialization.
     */
    public static final ContentHint EMAIL_ADDRESS;
    /**
     * INSTANCE is built before the static block runs, because static initializers execute in
     * source order, so the hint fields are still null while its constructor executes.
     */
    public static final AutofillTypes INSTANCE = new AutofillTypes();
    public static final ContentHint PASSWORD;
    public static final ContentHint PHONE_NUMBER;

    static {
        ClearIcons.contentHint("username");
        PASSWORD = ClearIcons.contentHint("password");
        EMAIL_ADDRESS = ClearIcons.contentHint("emailAddress");
        ClearIcons.contentHint("newUsername");
        ClearIcons.contentHint("newPassword");
        ClearIcons.contentHint("postalAddress");
        ClearIcons.contentHint("postalCode");
        ClearIcons.contentHint("creditCardNumber");
        ClearIcons.contentHint("creditCardSecurityCode");
        ClearIcons.contentHint("creditCardExpirationDate");
        ClearIcons.contentHint("creditCardExpirationMonth");
        ClearIcons.contentHint("creditCardExpirationYear");
        ClearIcons.contentHint("creditCardExpirationDay");
        ClearIcons.contentHint("addressCountry");
        ClearIcons.contentHint("addressRegion");
        ClearIcons.contentHint("addressLocality");
        ClearIcons.contentHint("streetAddress");
        ClearIcons.contentHint("extendedAddress");
        ClearIcons.contentHint("extendedPostalCode");
        ClearIcons.contentHint("personName");
        ClearIcons.contentHint("personGivenName");
        ClearIcons.contentHint("personFamilyName");
        ClearIcons.contentHint("personMiddleName");
        ClearIcons.contentHint("personMiddleInitial");
        ClearIcons.contentHint("personNamePrefix");
        ClearIcons.contentHint("personNameSuffix");
        PHONE_NUMBER = ClearIcons.contentHint("phoneNumber");
        ClearIcons.contentHint("phoneNumberDevice");
        ClearIcons.contentHint("phoneCountryCode");
        ClearIcons.contentHint("phoneNational");
        ClearIcons.contentHint("gender");
        ClearIcons.contentHint("birthDateFull");
        ClearIcons.contentHint("birthDateDay");
        ClearIcons.contentHint("birthDateMonth");
        ClearIcons.contentHint("birthDateYear");
        ClearIcons.contentHint("smsOTPCode");
    }
}
