package com.evvonex.edp.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

public class MailHandleTest {

	private GreenMail smtp;

	@Before
	public void startSmtp() {
		smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
	}

	@After
	public void stopSmtp() {
		smtp.stop();
	}

	@Test
	public void sendsMailToSmtpServer() throws Exception {
		assertTrue(MailHandle.sendMail("admin@localhost", "alarm", "device offline"));
		MimeMessage[] received = smtp.getReceivedMessages();
		assertEquals(1, received.length);
		assertEquals("admin@localhost", received[0].getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals("alarm", received[0].getSubject());
		assertEquals("device offline", GreenMailUtil.getBody(received[0]));
	}

	@Test
	public void emptyAddressSendsNothing() {
		assertFalse(MailHandle.sendMail(" ", "alarm", "device offline"));
		assertEquals(0, smtp.getReceivedMessages().length);
	}

	@Test
	public void failsWithoutSmtpServer() {
		// With the server stopped the send fails and sendMail returns false instead of throwing.
		smtp.stop();
		assertFalse(MailHandle.sendMail("admin@localhost", "alarm", "device offline"));
	}
}
