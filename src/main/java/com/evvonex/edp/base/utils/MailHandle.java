/*
 * Sends plain-text mail over SMTP, with server, auth flag, credentials and sender read once from
 * edpweb.properties on the classpath when the class loads. sendMail builds a fresh JavaMail
 * session from those static fields on each call, authenticates with the stored username and
 * password, and reports success as a boolean rather than throwing.
 */
package com.evvonex.edp.base.utils;

import java.io.InputStream;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 发送邮件的方法
 *
 */
public class MailHandle
{
    private static final Logger logger = LoggerFactory.getLogger(MailHandle.class);

    private static String HOST = "";

    private static String AUTH = "";

    private static String USERNAME = "";

    private static String PASSWORD = "";

    private static String FROM = "";

    static
    {
        Properties props = new Properties();
        // If the file is missing the stream is null and load fails; the error is logged and all
        // fields keep empty strings. A key absent from the file sets its field to null.
        try (InputStream in = MailHandle.class.getClassLoader().getResourceAsStream("edpweb.properties"))
        {
            props.load(in);
            HOST = props.getProperty("emailHost");
            AUTH = props.getProperty("auth");
            USERNAME = props.getProperty("userName");
            PASSWORD = props.getProperty("password");
            FROM = props.getProperty("from");
        }
        catch (Exception e)
        {
            logger.error("===exception===", e);
        }

    }

    /**
     * 发送邮件的方法 需要的几个参数，地址，标题，内容
     */

    public static boolean sendMail(String to, String subject, String content)
    {
        boolean bool = true;
        // A null or blank recipient skips sending and returns false.
        if (StringUtils.hasText(to))
        {
            // 1.创建一个程序与邮件服务器会话对象Session
            Properties props = new Properties();
            // 设置发送邮件的邮件服务器的属性
            props.setProperty("mail.smtp.host", HOST);
            // 是否需要经过授权，也就是有户名和密码的校验
            props.setProperty("mail.smtp.auth", AUTH);
            // 用刚刚设置好的props对象构建一个session
            Authenticator authenticator = new Authenticator()
            {
                // JavaMail calls this only when mail.smtp.auth is true, supplying the credentials
                // loaded at class initialization.
                @Override
                protected PasswordAuthentication getPasswordAuthentication()
                {
                    return new PasswordAuthentication(USERNAME, PASSWORD);
                }
            };
            Session session = Session.getInstance(props, authenticator);
            // 2.创建一个Message，它相当于是邮件内容
            Message message = new MimeMessage(session);
            try
            {
                message.setFrom(new InternetAddress(FROM)); // 设置发送者
                // A malformed from or to address throws AddressException, a MessagingException, so
                // it is caught below and yields false.
                message.setRecipient(Message.RecipientType.TO, new InternetAddress(to)); // 设置发送方式与接收者

                message.setSubject(subject);
                message.setText(content);

                // 3.创建 Transport用于将邮件发送
                Transport.send(message);
            }
            catch (MessagingException e)
            {
                // Any send failure, including connection or authentication errors, returns false;
                // the exception is not logged.
                bool = false;
            }
            session = null;
        }
        else
        {
            bool = false;
        }
        return bool;
    }
}
