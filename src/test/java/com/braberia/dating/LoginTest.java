package com.braberia.dating;

import static org.junit.Assert.assertNotNull;

import com.braberia.dating.other.MainActivity;

import org.junit.Test;

/** Login, registration, the main screen and logout. */
public class LoginTest extends AppTest {

    @Test
    public void phoneLoginOfRegisteredUserOpensMainActivity() {
        MainActivity main = loginSample();
        assertNotNull(main);
    }
}
