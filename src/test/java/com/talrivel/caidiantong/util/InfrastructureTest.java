/*
 * Robolectric tests of shared utilities: the request signature, per-request host choice, RSA
 * password encryption and greenDAO storage of download records. Each test is independent; the host
 * test starts and stops its own two backends and leaves Address.HOST pointing at a stopped one.
 */
package com.talrivel.caidiantong.util;

import android.util.Base64;

import com.talrivel.caidiantong.backend.Backend;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.caidiantong.course96k.download.greendao.GreenDaoManager;
import com.talrivel.caidiantong.course96k.download.greendao.OwnDownloadInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.TreeMap;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class InfrastructureTest {
    @Test
    public void signIsTheDigestOfTheSortedParametersAndTheKey() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put(Constant.TIME_STAMP, "100");
        map.put("b", "2");
        map.put("a", "1");
        // The signature covers the sorted parameters, timestamp included; changing one value below
        // must change it.
        String sign = ParameterUtils.getSign(map);
        assertEquals("799887d982f596681559f5680e84ce7c", sign);
        map.put("b", "3");
        assertNotEquals(sign, ParameterUtils.getSign(map));
    }

    @Test
    public void eachRequestGoesToTheHostTheSettingNamesWhenItIsSent() throws Exception {
        Backend first = new Backend("login");
        Backend second = new Backend("login");
        // HOST is switched between calls with no new client built, so each request must read the
        // host when it is sent.
        Address.HOST = first.start();
        RetrofitUtil.getDemoApi().getSignKey("k", "s", "1").blockingFirst();
        Address.HOST = second.start();
        RetrofitUtil.getDemoApi().getSignKey("k", "s", "2").blockingFirst();
        assertEquals("1", first.last("api/user/getKeyMap").fields.get("timestamps"));
        assertEquals("2", second.last("api/user/getKeyMap").fields.get("timestamps"));
        // The first backend received exactly one call, so the second request never went to it.
        assertEquals(1, first.calls().size());
        first.stop();
        second.stop();
        try {
            RetrofitUtil.getDemoApi().getSignKey("k", "s", "3").blockingFirst();
            fail();
        } catch (RuntimeException e) {
            // blockingFirst rethrows the connection failure wrapped in a RuntimeException once
            // both backends are stopped.
            assertTrue(e.getCause() instanceof ConnectException);
        }
    }

    @Test
    public void passwordIsEncryptedForTheServersKey() throws Exception {
        // A fresh key pair per run: decrypting with the private half under PKCS#1 padding proves
        // the Base64 output round-trips to the plain password.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String sent = RSAUtils.encodePwd("secret12", publicKey);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        assertEquals("secret12", new String(cipher.doFinal(Base64.decode(sent, Base64.DEFAULT)), "UTF-8"));
    }

    @Test
    public void downloadRecordsAreStoredAndFoundByTheirId() {
        OwnDownloadInfoDao dao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        dao.insert(new OwnDownloadInfo(null, "v1.1.10", "http://127.0.0.1/v1", true, 8));
        // unique() returns the single record with that download id, or null when none matches.
        OwnDownloadInfo found = dao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq("v1.1.10")).build().unique();
        assertEquals(8, found.getStatus());
        assertEquals(1, dao.loadAll().size());
        assertNull(dao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq("v2.1.10")).build().unique());
    }
}
