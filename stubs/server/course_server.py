# Stand-in for the course server: answers the app's requests from courses.json, which
# it loads and changes in memory, with {"code": 0, "data": ...} or {"code": 1, "msg": ...}. Serves on
# a free port of this machine and prints its address for the "BaseUrl" setting;
# every picture under img/ is picture.png.
import json, os
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(__file__)
db = json.load(open(os.path.join(HERE, 'courses.json'), encoding='utf-8'))
user = db['user']
PAGE_SIZE = 10


class Refused(Exception):
    pass


def find(table, key, value, missing):
    for item in db[table]:
        if key in item and str(item[key]) == str(value):
            return item
    raise Refused(missing)


def my_courses():
    return [dict(find('courses', 'id', i, '课程不存在'), course_id=i) for i in user['courses']]


def course_list(type, category, search, page):
    # "new" takes all, newest first; category 0 takes all
    found = [c for c in db['courses'] if (type == 'new' or type == 'recom' and c['recom'] or type == 'free' and c['price'] == 0)
             and category in ('0', str(c['category'])) and search in c['title']]
    if type == 'new':
        found.sort(key=lambda c: c['created'], reverse=True)
    start = (int(page) - 1) * PAGE_SIZE
    return {'data': found[start:start + PAGE_SIZE]}


def detail(course):
    # the lesson watched last and its chapter get recently_status 1
    last = max([l.get('last_time', '') for c in course['courseInfo'] for l in c['children']] + [''])
    for chapter in course['courseInfo']:
        for lesson in chapter['children']:
            lesson['recently_status'] = int(last != '' and lesson.get('last_time') == last)
        chapter['recently_status'] = max([l['recently_status'] for l in chapter['children']] + [0])
    return course


def history(course):
    if course['id'] not in user['courses']:
        raise Refused('没有这门课程的学习记录')
    chapters = [{'title': c['title'], 'children': [l for l in c['children'] if 'last_time' in l]} for c in course['courseInfo']]
    return {'courseInfo': my_courses(), 'dataInfo': dict(
        course, chapterC=len(chapters), chapterInfo=chapters, lengthC=sum(l['length'] for c in course['courseInfo'] for l in c['children']),
        studyLength='已学习 %d 分钟' % sum(l['studyLength'] for c in chapters for l in c['children']))}


def change(item, key, was, now, refusal):
    if item[key] != was:
        raise Refused(refusal)
    item[key] = now
    return item


ROUTES = {
    'user/login': lambda q: user,
    'course/category': lambda q: db['categories'],
    'course/list': lambda q: course_list(q['type'], q['categoryId'], q.get('search', ''), q['page']),
    'course/my': lambda q: my_courses(),
    'course/detail': lambda q: detail(find('courses', 'id', q.get('id'), '课程不存在')),
    'history': lambda q: history(find('courses', 'id', q.get('courseId', user['last']), '课程不存在')),
    'order/list': lambda q: [o for o in db['orders'] if str(o['order_status']) == q['status']],
    'order/cancel': lambda q: change(find('orders', 'id', q.get('id'), '订单不存在'), 'order_status', 1, 3, '该订单不能取消'),
    'coupon/list': lambda q: [c for c in db['coupons'] if str(c['status']) == q['status']],
    # status 0: a coupon not given out yet
    'coupon/exchange': lambda q: change(find('coupons', 'code', q.get('code'), '兑换码不存在'), 'status', 0, 1, '兑换码已被使用'),
}


def answer(path, q):
    if path not in ('user/login', 'course/category', 'course/list') and q.get('sign') != user['sign']:
        raise Refused('请先登录')
    return ROUTES[path](q)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        path = url.path[1:]
        if path.startswith('img/'):
            body = open(os.path.join(HERE, 'picture.png'), 'rb').read()
        else:
            try:
                body = {'code': 0, 'data': answer(path, {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()})}
            except Refused as e:
                body = {'code': 1, 'msg': str(e)}
            body = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


server = HTTPServer(('127.0.0.1', 0), Handler)
print('http://%s:%d/' % server.server_address, flush=True)
server.serve_forever()
