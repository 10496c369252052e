/*
 * Tests the status-value and on-demand-request DAOs against the database reached through the
 * inherited service. statusValue() stores a new StatusValues row that both tests use. The request
 * test takes one row through insert, query by user, update, query by request id and delete in that
 * order, so each step reads what the step before it wrote.
 */
package esac.archive.ehsa.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.ehsa.persistence.dao.IOnDemandRequestStatusDAO;
import esac.archive.ehsa.persistence.dao.IStatusValuesDAO;
import esac.archive.ehsa.persistence.model.OnDemandRequestStatus;
import esac.archive.ehsa.persistence.model.StatusValues;

import org.junit.Test;

/**
 * On-demand request statuses and the status values they point at.
 */
public class OnDemandRequestStatusDAOTest extends DAOTestSupport {

    private final IStatusValuesDAO statusValues = service.getStatusValues();

    /**
     * Saves before returning so the value has a database oid; requests that point at it can then
     * be stored and compared by oid.
     */
    private StatusValues statusValue() {
        StatusValues value = new StatusValues();
        value.setStatus(unique());
        statusValues.save(value);
        return value;
    }

    @Test
    public void findsStatusValueByValue() {
        StatusValues value = statusValue();
        // Compares oids rather than objects, since the query may return a different instance; a
        // status that was never stored gives null, not an exception.
        assertEquals(value.getStatusValuesOid(), statusValues.queryStatusValueByValue(value.getStatus()).getStatusValuesOid());
        assertNull(statusValues.queryStatusValueByValue(unique()));
    }

    @Test
    public void insertsFindsUpdatesAndDeletesRequestStatus() {
        IOnDemandRequestStatusDAO requests = service.getOnDemandRequestStatusDAO();
        OnDemandRequestStatus request = new OnDemandRequestStatus();
        request.setReqId(unique());
        request.setUsername(unique());
        request.setStatus(statusValue());
        requests.insertOnDemandRequestStatus(request);
        // A second request under the same user name with no status set, so the user query below
        // has two rows to count.
        OnDemandRequestStatus other = new OnDemandRequestStatus();
        other.setReqId(unique());
        other.setUsername(request.getUsername());
        requests.insertOnDemandRequestStatus(other);

        UserTO user = new UserTO();
        user.setUserName(request.getUsername());
        assertEquals(2, requests.queryODRequestStatusByUserName(user).size());
        user.setUserName(unique());
        // An unknown user gives null rather than an empty list.
        assertNull(requests.queryODRequestStatusByUserName(user));

        StatusValues done = statusValue();
        request.setStatus(done);
        requests.updateOnDemandRequestStatus(request);
        // Reading back by request id shows that the update both kept the row's oid and replaced
        // its status link.
        OnDemandRequestStatus found = requests.queryOnDemandRequestStatusByReqId(request.getReqId());
        assertEquals(request.getOnDemandRequestStatusOid(), found.getOnDemandRequestStatusOid());
        assertEquals(done.getStatusValuesOid(), found.getStatus().getStatusValuesOid());

        requests.deleteOnDemandRequestStatus(request);
        assertNull(requests.queryOnDemandRequestStatusByReqId(request.getReqId()));
    }
}
