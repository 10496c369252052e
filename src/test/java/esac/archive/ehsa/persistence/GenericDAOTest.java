/*
 * Stores one instance of each entity whose DAO has only generic operations and finds it again by
 * example, then checks that the max-track-version view shows only the flagged product of a track.
 * Rows that later entities refer to are saved before them. Each example carries unique() text or a
 * uniqueDate(), so rows left by other tests or runs do not match it.
 */
package esac.archive.ehsa.persistence;

import static org.junit.Assert.assertEquals;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.AccessLog;
import esac.archive.ehsa.persistence.model.DataRetrievalLog;
import esac.archive.ehsa.persistence.model.DataRetrievalStatus;
import esac.archive.ehsa.persistence.model.ImportFiles;
import esac.archive.ehsa.persistence.model.ObservingMode;
import esac.archive.ehsa.persistence.model.Origin;
import esac.archive.ehsa.persistence.model.Product;
import esac.archive.ehsa.persistence.model.ProductMetadata;
import esac.archive.ehsa.persistence.model.QualityFlag;
import esac.archive.ehsa.persistence.model.QueryLog;
import esac.archive.ehsa.persistence.model.StatsGroup;
import esac.archive.ehsa.persistence.model.User;
import esac.archive.ehsa.persistence.model.VMaxTrackVersionProduct;

import java.util.List;

import org.junit.Test;

/**
 * The DAOs that have no query of their own: each stores a row and finds it again by example.
 */
public class GenericDAOTest extends DAOTestSupport {

    /**
     * Expects exactly one match. A second row equal on the example's fields, such as one left by
     * an earlier run, fails the assertion, so every caller gives the example at least one unique
     * value.
     */
    private static void storeAndFind(IHibernateDAO dao, Object entity) {
        dao.save(entity);
        assertEquals(entity.getClass().getSimpleName(), 1, dao.findByExample(entity).size());
    }

    @Test
    public void storesAndFindsByExample() {
        QualityFlag flag = new QualityFlag(observation(unique(), true), unique(), "1");
        storeAndFind(service.getQualityFlagDAO(), flag);

        // Starts from the DAO's own empty instance rather than a constructor, then gives it a
        // unique file name.
        ImportFiles file = service.getImportFilesDAO().getEmptyImportFiles();
        file.setFileName(unique());
        storeAndFind(service.getImportFilesDAO(), file);

        Origin origin = new Origin(unique(), unique(), null);
        storeAndFind(service.getOriginDAO(), origin);

        ObservingMode mode = new ObservingMode();
        mode.setName(unique());
        storeAndFind(service.getObservingModeDAO(), mode);

        ProductMetadata metadata = new ProductMetadata();
        // product() saves the product first, since product_oid is non-null and only its key is
        // stored.
        metadata.setProduct(product(unique(), 1, true, "image.fits"));
        metadata.setName(unique());
        storeAndFind(service.getProductMetadataDAO(), metadata);

        // user and group are saved here before QueryLog and AccessLog refer to them; origin was
        // saved earlier for DataRetrievalLog.
        User user = new User();
        user.setUserName(unique());
        storeAndFind(service.getUserDAO(), user);

        StatsGroup group = new StatsGroup();
        group.setName(unique());
        storeAndFind(service.getStatsGroupDAO(), group);

        storeAndFind(service.getQueryLogDAO(), new QueryLog(user, group, uniqueDate(), null, unique(), null));

        AccessLog access = new AccessLog();
        access.setUser(user);
        access.setTimestmp(uniqueDate());
        storeAndFind(service.getAccessLogDAO(), access);

        DataRetrievalLog retrieval = new DataRetrievalLog();
        retrieval.setOrigin(origin);
        retrieval.setTimestmp(uniqueDate());
        storeAndFind(service.getDataRetrievalLogDAO(), retrieval);

        DataRetrievalStatus status = new DataRetrievalStatus();
        status.setStatus(unique());
        storeAndFind(service.getDataRetrievalStatusDAO(), status);
    }

    @Test
    public void readsMaxTrackVersionProductsFromView() {
        // Two versions of one track: version 2 is flagged max and version 1 is not. The view must
        // return only version 2's oid.
        Product max = product(unique(), 2, true, "image.fits");
        product(max.getHcssTrackId(), 1, false, "image.fits");
        VMaxTrackVersionProduct example = new VMaxTrackVersionProduct();
        example.setHcssTrackId(max.getHcssTrackId());
        List found = service.getVMaxTrackVersionProductDAO().findByExample(example);
        assertEquals(1, found.size());
        assertEquals(max.getProductOid(), ((VMaxTrackVersionProduct) found.get(0)).getProductOid());
    }
}
