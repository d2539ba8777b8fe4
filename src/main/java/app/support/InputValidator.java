package app.support;

import java.util.regex.Pattern;

/**
 * Format rules of the join and change-password forms. Null and empty input is always refused.
 */
public abstract class InputValidator {

    /**
     * 2 to 30 letters of any script; spaces, dots, apostrophes and hyphens between them.
     */
    public static final Pattern NAME_PATTERN = Pattern.compile("^\\p{L}[\\p{L} .'-]{0,28}\\p{L}$");

    /**
     * 4 to 20 characters: a Latin letter first, then Latin letters, digits and underscores.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("^[A-Za-z][A-Za-z0-9_]{3,19}$");

    /**
     * 8 to 20 printable ASCII characters without spaces, with at least one letter and one digit.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9])[\\x21-\\x7E]{8,20}$");

    public static boolean isValidName(String name) {
        return matches(NAME_PATTERN, name);
    }

    public static boolean isValidId(String id) {
        return matches(ID_PATTERN, id);
    }

    public static boolean isValidPassword(String password) {
        return matches(PASSWORD_PATTERN, password);
    }

    /**
     * Format only, the same rule as the password. Whether it equals the password is the server's
     * check (status 15).
     */
    public static boolean isValidPasswordConfirm(String passwordConfirm) {
        return matches(PASSWORD_PATTERN, passwordConfirm);
    }

    private static boolean matches(Pattern pattern, String input) {
        return !StringUtils.isEmpty(input) && pattern.matcher(input).matches();
    }
}
