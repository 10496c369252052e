/*
 * Tests the product DAO's lookup by URN, its search for quality files among an observation's
 * product links, and how it tracks which product on an HCSS track is flagged as the maximum
 * version. It also covers the DAO for the maximum URN version per class type. Rows come from the
 * inherited product and observation helpers, keyed by values from unique().
 */
package esac.archive.ehsa.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import esac.archive.ehsa.persistence.dao.IMaxUrnVersionPerClasstypeDAO;
import esac.archive.ehsa.persistence.dao.IProductDAO;
import esac.archive.ehsa.persistence.model.MaxUrnVersionPerClasstype;
import esac.archive.ehsa.persistence.model.Observation;
import esac.archive.ehsa.persistence.model.ObservationProduct;
import esac.archive.ehsa.persistence.model.Product;

import java.util.List;

import org.junit.Test;

/**
 * Products, and the max URN version per class type.
 */
public class ProductDAOTest extends DAOTestSupport {

    private final IProductDAO products = service.getProductDAO();

    @Test
    public void findsProductByUrn() throws Exception {
        Product product = product(unique(), 1, true, "image.fits");
        assertEquals(product.getProductOid(), products.queryByURN(product.getHcssUrn()).getProductOid());
        assertNull(products.queryByURN(unique()));
    }

    @Test
    public void findsQualityFileAndSummaryLocations() throws Exception {
        Observation observation = observation(unique(), true);
        // Both quality names begin with hpacs_quality, so the location query must tell the plain
        // quality file apart from the summary; image.fits matches neither.
        for (String fileName : new String[] { "image.fits", "hpacs_qualityv1.0_a.fits", "hpacs_quality_summaryv1.0_a.fits" }) {
            service.getObservationProductDAO().save(
                    new ObservationProduct(product(unique(), 1, true, fileName), observation, "path"));
        }
        List links = service.getObservationProductDAO().queryObservationProductByObservation(observation);
        // The expected result is location/ followed by the file name that matches.
        assertEquals("location/hpacs_qualityv1.0_a.fits", products.queryQualityFileLocation(links));
        assertEquals("location/hpacs_quality_summaryv1.0_a.fits", products.queryQualitySummaryInformation(links));
    }

    @Test
    public void decidesMaxTrackVersion() throws Exception {
        String track = unique();
        // A bare product that holds only the track and version 1L: with no row stored on this
        // track, the test expects it to count as the maximum.
        assertTrue(products.queryMaxTrackVersion(new Product(null, null, null, null, track, 1L, null, null, null,
                null, null, false, null, null)));
        Product max = product(track, 3, true, "image.fits");
        Product same = product(track, 3, false, "image.fits");
        // A second row at version 3 does not beat the stored maximum at 3, and the stored row
        // keeps its flag.
        assertFalse(products.queryMaxTrackVersion(same));
        assertTrue(products.queryByURN(max.getHcssUrn()).isIsMaxHcssTrackVersion());
        Product higher = product(track, 4, false, "image.fits");
        // Version 4 beats 3, and the call also clears the flag on the stored row, as the next
        // assertion reads back from the database.
        assertTrue(products.queryMaxTrackVersion(higher));
        assertFalse(products.queryByURN(max.getHcssUrn()).isIsMaxHcssTrackVersion());
    }

    @Test
    public void refusesNullArgumentsAndTwoMaxVersions() {
        assertThrows(IllegalArgumentException.class, () -> products.queryByURN(null));
        assertThrows(IllegalArgumentException.class, () -> products.queryQualityFileLocation(null));
        assertThrows(IllegalArgumentException.class, () -> products.queryQualitySummaryInformation(null));
        // An empty Product is refused with IllegalArgumentException instead of being queried.
        assertThrows(IllegalArgumentException.class, () -> products.queryMaxTrackVersion(new Product()));
        String track = unique();
        product(track, 1, true, "image.fits");
        Product second = product(track, 2, true, "image.fits");
        // Two rows flagged as maximum on one track make the call fail; comparing getClass requires
        // exactly Exception, not a subclass.
        assertEquals(Exception.class, assertThrows(Exception.class, () -> products.queryMaxTrackVersion(second)).getClass());
    }

    @Test
    public void findsMaxUrnVersionByClassType() throws Exception {
        IMaxUrnVersionPerClasstypeDAO versions = service.getMaxUrnVersionPerClasstypeDAO();
        MaxUrnVersionPerClasstype version = new MaxUrnVersionPerClasstype();
        version.setHcssClassType(unique());
        version.setMaxUrnVersion(7L);
        versions.save(version);
        // Long.valueOf matches the boxed value the getter returns, so assertEquals compares values
        // of the same type.
        assertEquals(Long.valueOf(7), versions.queryByHcssClassType(version.getHcssClassType()).getMaxUrnVersion());
        assertNull(versions.queryByHcssClassType(unique()));
        assertThrows(IllegalArgumentException.class, () -> versions.queryByHcssClassType(null));
    }
}
