/*
 * Lets the user type a phone number and an optional message, then opens WhatsApp's send link for
 * them. onCreate binds the three fields, fills the country field from NetworkCountry when that
 * returns an ISO code, and wires the send button. onSendClick reads the fields, reduces the number
 * to bare digits, builds the link and fires an ACTION_VIEW intent.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.directChat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import java.util.Locale;

/**
 * Opens a WhatsApp chat with a number that need not be saved as a contact. The country field
 * starts with the network's country, which gives a number typed without its country code one.
 */
public class ChatDirect extends AppCompatActivity {

    private EditText countryView;
    private EditText numberView;
    private EditText messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_direct);
        setTitle(R.string.chat_direct_title);
        countryView = findViewById(R.id.country_code);
        numberView = findViewById(R.id.phone_number);
        messageView = findViewById(R.id.message);
        // A null ISO code leaves the country field as the layout inflated it, so the user has to
        // fill it in or type the number with its code.
        String countryIso = NetworkCountry.getCountryIso(this);
        if (countryIso != null) {
            countryView.setText(countryIso.toUpperCase(Locale.ROOT));
        }
        findViewById(R.id.send).setOnClickListener(this::onSendClick);
    }

    private void onSendClick(View view) {
        String number = numberView.getText().toString().trim();
        if (number.isEmpty()) {
            Toast.makeText(this, R.string.chat_direct_empty_number, Toast.LENGTH_SHORT).show();
            return;
        }
        // A number valid for the country becomes international (+<code><number>); anything else,
        // such as a number typed with its country code, is sent as typed.
        String country = countryView.getText().toString().trim().toUpperCase(Locale.ROOT);
        String international = PhoneNumberUtils.formatNumberToE164(number, country);
        // Everything but digits is dropped, the leading plus included, so "+12025550100" from
        // formatNumberToE164 becomes "12025550100" for the phone parameter.
        String digits = (international != null ? international : number).replaceAll("[^0-9]", "");
        // Uri.encode percent-encodes the message, so spaces, & and # in it cannot break the query;
        // an empty message gives an empty text parameter.
        String url = "https://api.whatsapp.com/send?phone=" + digits
                + "&text=" + Uri.encode(messageView.getText().toString());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
